/*
 * Carries a currency code and the number of its fraction digits.
 */
package app.meep.remote.models

data class NetworkCurrency(
    val currencyCode: String,
    val fractionDigits: Int
)
