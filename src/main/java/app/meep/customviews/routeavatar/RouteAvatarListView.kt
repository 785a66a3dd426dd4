/*
 * Shows a wrapping row of route badges, one per entry in routeAvatars, with an 8dp divider between
 * items. Setting either routeAvatars or size throws away every child and rebuilds the row from the
 * current list, so the two values always take effect together. In the layout editor, four sample
 * urban routes are shown.
 */
package app.meep.customviews.routeavatar

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.meep.R
import app.meep.domain.models.HexColor
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import viewutils.dpToPx

class RouteAvatarListView(context: Context, attrs: AttributeSet?) :
    FlexboxLayout(context, attrs, 0) {
    var routeAvatars: List<RouteAvatarView.RouteView>? = null
        set(value) {
            field = value
            rebuildViews()
        }

    /**
     * Children are never reused. Each call removes all of them and creates a fresh avatar per
     * route, and a null list leaves the row empty.
     */
    fun rebuildViews() {
        removeAllViews()
        routeAvatars?.forEach { routeAvatar ->
            RouteAvatarView(context).apply {
                shortName = routeAvatar.shortName
                color = routeAvatar.color
                // An empty URL is skipped, so the avatar's iconUrl stays null rather than becoming
                // an empty string.
                routeAvatar.iconUrl.takeIf { it.isNotEmpty() }?.let {
                    iconUrl = it
                }
                type = routeAvatar.type
                // size is in dp. For example, 24 becomes 24 times the display density in pixels,
                // for both width and height.
                layoutParams = ViewGroup.LayoutParams(context.dpToPx(size), context.dpToPx(size))
            }.also { addView(it) }
        }
    }

    /**
     * The name is used as both id and short name, with empty icon and long name, and the urban
     * type, so the badge shows as a text label.
     */
    fun createRouteView(name: String, color: HexColor): RouteAvatarView.RouteView =
        RouteAvatarView.RouteView(name, color, name, "", RouteAvatarView.RouteType.URBAN, "")

    var size: Int = 24
        set(value) {
            field = value
            rebuildViews()
        }

    /**
     * Runs after size has been initialised to 24, so the edit-mode samples are built at that size.
     */
    init {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        context.getDrawable(R.drawable.flexbox_divider_8dp).apply {
            dividerDrawableVertical = this
            dividerDrawableHorizontal = this
        }
        setShowDivider(SHOW_DIVIDER_MIDDLE)
        if (isInEditMode) {
            routeAvatars = listOf(
                createRouteView("1", HexColor("#aa0000")),
                createRouteView("2", HexColor("#00aa00")),
                createRouteView("3", HexColor("#0000aa")),
                createRouteView("4", HexColor("#00aaaa")),
            )
        }
    }
}
