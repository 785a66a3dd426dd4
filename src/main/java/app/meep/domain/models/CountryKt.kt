/*
 * A fixed sample Country for Spain with euro currency.
 */
@file:JvmName("CountryKt")

package app.meep.domain.models

val fakeCountry = Country(
    name = "Spain",
    countryCode = "ES",
    currencyCode = "EUR"
)
