/*
 * Inflates a bubble layout that shows a number on a circle. The starting count comes from a styled
 * attribute, and the circle and text take the theme's info colours.
 */
package app.meep.customviews.text

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.meep.R
import viewutils.getColorFromAttr
import viewutils.infoColor

class BubbleWithNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val circle: ImageView by lazy { findViewById<ImageView>(R.id.circle)!! }
    private val numberTv: TextView by lazy { findViewById<TextView>(R.id.number_tv)!! }

    init {
        inflate(context, R.layout.view_notification_bubble, this)

        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.BubbleWithNumberView, 0, 0)
        // Defaults to 0 when the attribute is absent, and setCount ignores 0.
        setCount(attributes.getInt(2, 0))
        circle.setColorFilter(infoColor)
        numberTv.setTextColor(context.getColorFromAttr(R.attr.colorOnInfo))
        attributes.recycle()
    }

    fun setCount(count: Int) {
        // Zero or a negative count leaves the previous text in place rather than clearing it.
        if (count > 0) numberTv.text = count.toString()
    }
}
