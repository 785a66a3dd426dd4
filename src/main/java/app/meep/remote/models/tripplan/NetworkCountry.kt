/*
 * Wire model for a country: name, country code, currency code.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCountry(val name: String, val countryCode: String, val currencyCode: String)
