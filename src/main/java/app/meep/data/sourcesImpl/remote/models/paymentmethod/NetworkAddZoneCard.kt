package app.meep.data.sourcesImpl.remote.models.paymentmethod

import sj.Json
import sj.JsonClass

/**
 * The JSON key is customerNumber while the Kotlin property is customerNumberOrPin; the adapter
 * must keep the wire name.
 */
@JsonClass(generateAdapter = true)
data class NetworkAddZoneCard(
    val cardNumber: String,
    @Json(name = "customerNumber") val customerNumberOrPin: String
)
