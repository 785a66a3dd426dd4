/*
 * Zone card request; the number-or-PIN property is sent under the JSON key customerNumber.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAddZoneCard(
    val cardNumber: String,
    @field:Json(name = "customerNumber") val customerNumberOrPin: String,
)
