/*
 * Draws a transit leg badge made of a tinted background, a line icon fetched with Glide, the line
 * name and a discount badge. Init inflates the layout, then applies the styled color and line text
 * through the same public setters callers use later, so XML and code set the view up the same way.
 */
package app.meep.customviews.search.results.legs

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.meep.R
import com.bumptech.glide.Glide
import legicons.ConstrainLayoutInitializer
import legicons.IconDiscountInitializer
import legicons.IconTransportInitializer
import legicons.LineNameInitializer
import styleables.StyleableAttributes
import colors.ViewColorUtils

class IconTransportTransit @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val attrs = StyleableAttributes.IconTransportTransit
    private val variant = 1

    private val defaultColor = ViewColorUtils.getDefaultColor(this)

    private val constrainLayout by lazy(ConstrainLayoutInitializer(this))
    private val iconTransport by lazy(IconTransportInitializer(this))
    private val lineName by lazy(LineNameInitializer(this))
    private val iconDiscount by lazy(IconDiscountInitializer(this))

    init {
        inflate(context, R.layout.icon_transport_transit, this)

        // Inside init the unqualified attrs is the constructor's AttributeSet, while this.attrs is
        // the styleable array; index 0 is read as the color and index 1 as the line text, with ""
        // when missing.
        val typedArray = context.obtainStyledAttributes(attrs, this.attrs, defStyleAttr, 0)

        val backgroundColor = typedArray.getColor(0, defaultColor)
        val transit = typedArray.getString(1) ?: ""

        setBackgroundColor(backgroundColor)
        setLineName(transit)

        typedArray.recycle()
    }

    override fun setBackgroundColor(color: Int) {
        // The tint goes on the inner layout's background, not on this view, and if the drawable
        // can't be loaded the call does nothing.
        val drawable = ContextCompat.getDrawable(context, R.drawable.background_ic_transport_transit)?.apply {
            setTint(color)
        } ?: return

        constrainLayout.background = drawable
    }

    fun setIcon(iconUrl: String) {
        Glide.with(this)
            .load(iconUrl)
            .into(iconTransport)
    }

    fun setLineName(line: String) {
        // A blank name such as "" or "  " hides the label, leaving only the icon.
        this.lineName.isVisible = line.isNotBlank()
        this.lineName.text = line
    }

    var hasDiscount: Boolean = false
        set(value) {
            field = value
            iconDiscount.isVisible = value
        }
}
