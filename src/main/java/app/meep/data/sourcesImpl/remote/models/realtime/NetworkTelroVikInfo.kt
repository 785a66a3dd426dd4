/*
 * Vehicle details with a required id and an optional label and license plate.
 */
package app.meep.data.sourcesImpl.remote.models.realtime

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTelroVikInfo(
    val id: String,
    val label: String?,
    val licensePlate: String?
)
