/*
 * Wire model for a currency and its number of fraction digits.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCurrency(val currencyCode: String, val fractionDigits: Int)
