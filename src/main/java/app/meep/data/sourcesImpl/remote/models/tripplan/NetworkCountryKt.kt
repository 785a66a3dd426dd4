/*
 * Copies the three NetworkCountry fields one-to-one into the domain Country.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.domain.models.Country

fun NetworkCountry.toCountry(): Country = Country(
    name = name,
    countryCode = countryCode,
    currencyCode = currencyCode,
)
