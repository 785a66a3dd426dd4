/*
 * Cleans typed currency text. It keeps digits, turns each '.', ',' or U+066B into the locale's
 * monetary decimal separator, and drops every other character. It then keeps at most decimalPlaces
 * digits of the segment after the first separator.
 */
package ui.formfields

import android.icu.text.DecimalFormatSymbols
import android.icu.text.NumberFormat
import app.meep.common.models.locale.getCurrentLocale

class CurrencyInputFormatter(places: Int = 0) {

    val decimalPlaces = 2


    val numberFormat: NumberFormat = NumberFormat.getInstance(getCurrentLocale())
    /**
     * Every accepted separator character is rewritten to this one, so the split below only has to
     * look for a single separator.
     */
    val decimalSeparator =
        DecimalFormatSymbols.getInstance(getCurrentLocale()).monetaryDecimalSeparator

    /**
     * Example with '.' as the separator: "a12,345" filters to "12.345" and returns "12.34", while
     * "7." stays "7." so the user can keep typing.
     */
    fun format(text: String): String {
        val filteredString = buildString {
            text.forEach { char ->
                when {
                    char.isDigit() -> {
                        append(char)
                    }
                    char in DECIMAL_SEPARATORS -> {
                        append(decimalSeparator)
                    }
                }

            }
        }
        if(filteredString.isBlank()) return ""
        // the trailing null leaves cents empty when there is no separator
        val (dollars,cents,) = filteredString.split(decimalSeparator) + null
        return if(cents == null) {
            filteredString
        } else if(cents.isBlank()) {
            "$dollars$decimalSeparator"
        } else {
            if(dollars.isNullOrBlank()) {
                decimalSeparator + cents.take(decimalPlaces)
            } else {
                "$dollars$decimalSeparator${cents.take(decimalPlaces)}"
            }
        }
    }

    companion object {
        val DECIMAL_SEPARATORS = setOf('.',',','\u066B')
    }
}
