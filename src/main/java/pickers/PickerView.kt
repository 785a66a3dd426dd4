package pickers

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A quantity picker: a minus button, the quantity as text and a plus button. Subclasses give the text for a
 * quantity and the colour of an active button; the minus button is inactive at the minimum of one.
 */
abstract class PickerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {

    var onQuantityChangedListener: ((Int) -> Unit)? = null

    var quantity: Int = MIN_QUANTITY
        set(value) {
            field = value.coerceAtLeast(MIN_QUANTITY)
            render()
            onQuantityChangedListener?.invoke(field)
        }

    private val minusButton = button("\u2212") { quantity -= 1 }

    private val quantityText = TextView(context).apply { gravity = Gravity.CENTER }

    private val plusButton = button("+") { quantity += 1 }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(minusButton)
        addView(quantityText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(plusButton)
        post { render() }
    }

    private fun button(label: String, onClick: () -> Unit) = TextView(context).apply {
        text = label
        textSize = 24f
        gravity = Gravity.CENTER
        minWidth = (48 * resources.displayMetrics.density).toInt()
        setOnClickListener { onClick() }
    }

    abstract fun getPassengersText(quantity: Int): String

    abstract fun getActiveButtonColor(): Int

    private fun render() {
        quantityText.text = getPassengersText(quantity)
        minusButton.isEnabled = quantity > MIN_QUANTITY
        minusButton.setTextColor(if (minusButton.isEnabled) getActiveButtonColor() else INACTIVE_COLOR)
        plusButton.setTextColor(getActiveButtonColor())
    }

    private companion object {
        const val MIN_QUANTITY = 1
        const val INACTIVE_COLOR = 0x61000000
    }
}
