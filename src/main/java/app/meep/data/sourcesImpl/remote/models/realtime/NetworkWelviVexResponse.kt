package app.meep.data.sourcesImpl.remote.models.realtime

import com.squareup.moshi.JsonClass

/**
 * Both properties are required: a missing or null vehiclePositions or etag makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class NetworkWelviVexResponse(
  val vehiclePositions: List<NetworkTelroVik>,
  val etag : String
)
