/*
 * Draws one page-indicator dot as an oval background whose fill colour follows the view's selected
 * state.
 */
package app.meep.customviews.pageindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import viewutils.dp
import viewutils.primaryColor

/** One dot of a PageIndicatorView: a small circle in the primary colour when selected, light grey otherwise. */
class PageIndicatorDot(context: Context) : android.view.View(context) {

    private val circle = GradientDrawable().apply { shape = GradientDrawable.OVAL }

    init {
        background = circle
        layoutParams = LinearLayout.LayoutParams(8.dp, 8.dp).apply { setMargins(4.dp, 0, 4.dp, 0) }
        // Colours the dot once at creation; later colour changes come only through setSelected.
        render()
    }

    override fun setSelected(selected: Boolean) {
        // The super call must come first, because render reads isSelected, which this call
        // updates.
        super.setSelected(selected)
        render()
    }

    private fun render() {
        circle.setColor(if (isSelected) primaryColor() else UNSELECTED_COLOR)
    }

    private companion object {
        const val UNSELECTED_COLOR = 0xFFD0D4DA.toInt()
    }
}
