/*
 * Holds a country's name, country code and currency code, all required in the JSON.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCountry(
    val name: String,
    val countryCode: String,
    val currencyCode: String,
)
