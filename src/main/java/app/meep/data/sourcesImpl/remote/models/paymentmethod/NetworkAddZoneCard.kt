/*
 * Holds a card number and a customer number or PIN; the second field uses the JSON key
 * customerNumber.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAddZoneCard(
    val cardNumber: String,
    @Json(name = "customerNumber") val customerNumberOrPin: String
)
