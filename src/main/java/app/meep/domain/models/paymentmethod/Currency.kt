/*
 * Currency given by code, decimal digit count and display symbol.
 */
package app.meep.domain.models.paymentmethod

data class Currency(
    val currencyCode: String,
    val fractionDigits: Int,
    val symbol: String
)
