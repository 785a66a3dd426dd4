/*
 * Formats a price in the current locale's currency style with the given ISO currency code; an
 * unknown code or any other error is logged and yields an empty string.
 */
package app.meep.format

import app.meep.common.models.locale.getCurrentLocale

import app.logging.AppLogger

import java.text.NumberFormat
import java.util.Currency

object CurrencyFormatter {
    fun formatCurrency(price: Double, currencyCode: String): String {
        val locale = getCurrentLocale()
        return try {
            val format = NumberFormat.getCurrencyInstance(locale)
            format.currency = Currency.getInstance(currencyCode)
            format.format(price)
        } catch (ex: Exception) {
            AppLogger.instance.logThrowable(ex)
            ""
        }
    }
}
