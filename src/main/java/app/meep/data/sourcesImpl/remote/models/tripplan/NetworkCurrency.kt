/*
 * Holds a currency code and its count of fraction digits, both required in the JSON.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCurrency(
    val currencyCode: String,
    val fractionDigits: Int,
)
