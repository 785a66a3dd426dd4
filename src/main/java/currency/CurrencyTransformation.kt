/*
 * Works out the text that the current locale's currency format puts before and after a number. It
 * formats zero once with the currency symbol and once without it, then compares the two. The
 * resulting affixes are computed once, in the constructor, and are reused by every filter call
 * through an AffixTransformation.
 */
package currency

import app.meep.common.models.locale.getCurrentLocale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

/**
 * Visual transformation to display the currency amount based on their ISO 4217 code.
 */
class CurrencyTransformation(currencyCode: String) : VisualTransformation {

    private val affixTransformation: AffixTransformation

    init {
        val currencyFormat = NumberFormat.getCurrencyInstance(getCurrentLocale())
        // An unknown or malformed code throws IllegalArgumentException, so the formatter falls
        // back to euros.
        val currency = try {
            Currency.getInstance(currencyCode)
        } catch (ignored: IllegalArgumentException) {
            Currency.getInstance("EUR")
        }
        currencyFormat.setCurrency(currency)
        val formattedZero = currencyFormat.format(0.0)
        val decimalFormat = currencyFormat as DecimalFormat
        val decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols()
        // Blanking the symbol leaves only the bare amount, which is what the split below searches
        // for.
        decimalFormatSymbols.currencySymbol = ""
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols)
        // Trimming removes the spacing that the locale placed next to the now-empty symbol.
        val formattedZeroWithoutSymbol = currencyFormat.format(0.0).trim()
        // What surrounds the bare amount becomes the prefix and the suffix
        val currencyAffixes = formattedZero.split(formattedZeroWithoutSymbol) + ""
        // Example: "0,00 €" split on "0,00" gives ["", " €"], so the prefix is empty and the
        // suffix is " €".
        val currencyTransformationPrefix = currencyAffixes[0]
        // The empty string appended above guarantees this index exists even when the split yields
        // a single element.
        val currencyTransformationSuffix = currencyAffixes[1]

        affixTransformation =
            AffixTransformation(currencyTransformationPrefix, currencyTransformationSuffix)
    }

    override fun filter(text: AnnotatedString): TransformedText {
        return affixTransformation.filter(text)
    }
}
