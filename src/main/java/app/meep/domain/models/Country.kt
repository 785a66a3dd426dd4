/*
 * Names a country together with its country code and currency code.
 */
package app.meep.domain.models

data class Country(
    val name: String,
    val countryCode: String,
    val currencyCode: String
)
