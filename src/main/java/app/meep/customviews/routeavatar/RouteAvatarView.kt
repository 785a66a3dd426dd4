/*
 * Draws a single route badge that shows either a tinted short-name label or a loaded icon,
 * depending on its route type. Each property setter writes straight through to the inflated
 * binding. RouteView is the parcelable record that the list view copies into these properties.
 */
package app.meep.customviews.routeavatar

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.meep.domain.models.HexColor
import viewutils.loadImage
import viewutils.toColorInt
import kotlinx.parcelize.Parcelize
import viewbindings.ViewRouteAvatarBinding
import viewutils.defaultColor

class RouteAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var shortName: String? = null
        set(value) {
            field = value
            binding.tvShortName.text = value
        }
    var color: HexColor? = null
        set(value) {
            // The tint goes onto the label's own background drawable, and a null color falls back
            // to the context's default color.
            val background = binding.tvShortName.background
            field = value
            background.setTint(value?.toColorInt() ?: context.defaultColor())
        }
    var iconUrl: String? = null
        set(value) {
            field = value
            // A null URL is still handed to loadImage, so clearing the icon is left to that
            // helper.
            value?.let { url ->
                binding.icon.loadImage(url)
            } ?: run {
                binding.icon.loadImage(null)
            }
        }

    /**
     * The initial value is stored without running the setter, so visibility follows the layout
     * until type is assigned.
     */
    var type: RouteType? = RouteType.URBAN
        set(value) {
            field = value
            // Only INTERURBAN shows the icon. URBAN and null both show the short-name label.
            when (value) {
                RouteType.INTERURBAN -> {
                    binding.tvShortName.visibility = View.GONE
                    binding.icon.visibility = View.VISIBLE
                }
                else -> {
                    binding.tvShortName.visibility = View.VISIBLE
                    binding.icon.visibility = View.GONE
                }
            }
        }
    /**
     * Declared below the properties, but their setters run only when a caller assigns them, by
     * which point this layout is inflated and attached to the frame.
     */
    private val binding = ViewRouteAvatarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Parcelize generates the Parcelable code, so a route can travel in a Bundle or Intent.
     */
    @Parcelize
    data class RouteView(
        val id: String,
        val color: HexColor,
        val shortName: String,
        val longName: String,
        val type: RouteType,
        val iconUrl: String
    ) : Parcelable

    enum class RouteType {
        URBAN,
        INTERURBAN
    }
}
