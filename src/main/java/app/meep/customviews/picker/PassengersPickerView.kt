/*
 * Gives a picker a plural-aware label for the passenger count and the shared active button color.
 */
package app.meep.customviews.picker

import android.content.Context
import android.util.AttributeSet
import app.meep.R
import pickers.PickerView
import viewutils.activeButtonColor

class PassengersPickerView(context: Context, attrs: AttributeSet?) : PickerView(context, attrs, 0) {

    /**
     * The quantity is passed twice: once to choose the plural form and once as the number
     * formatted into the text.
     */
    override fun getPassengersText(quantity: Int): String =
        resources.getQuantityString(R.plurals.passengers_picker_text, quantity, quantity)

    override fun getActiveButtonColor() = activeButtonColor()
}
