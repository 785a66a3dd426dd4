/*
 * Shows a generic leg icon loaded from a URL or a drawable resource, with a discount badge that
 * hasDiscount shows or hides. Both child views are looked up lazily, after init has inflated the
 * layout into this view.
 */
package app.meep.customviews.search.results.legs

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.meep.R
import com.bumptech.glide.Glide
import legicons.IconImageInitializer
import legicons.OtherIconDiscountInitializer

class IconTransportOther @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val iconImage by lazy(IconImageInitializer(this))
    private val iconDiscount by lazy(OtherIconDiscountInitializer(this))

    var hasDiscount: Boolean = false
        set(value) {
            field = value
            iconDiscount.isVisible = value
        }

    init {
        inflate(context, R.layout.icon_transport, this)
    }

    /**
     * Glide loads into the lazily found image view, and a null URL is handed to Glide unchanged.
     */
    fun loadIcon(iconUrl: String?) = Glide.with(this)
        .load(iconUrl)
        .into(iconImage)

    fun setIcon(res: Int) {
        iconImage.setImageResource(res)
    }
}
