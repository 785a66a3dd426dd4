package app.meep.remote.models.realtime

import com.squareup.moshi.JsonClass

/**
 * Moshi builds the adapter for this class; both fields are required.
 */
@JsonClass(generateAdapter = true)
data class NetworkWelviVexResponse(
    val vehiclePositions: List<NetworkTelroVik>,
    val etag: String,
)
