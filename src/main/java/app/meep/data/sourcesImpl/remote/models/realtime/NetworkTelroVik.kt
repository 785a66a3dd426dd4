/*
 * JSON record made of trip, position, vehicle, an optional segment list, a numeric timestamp and a
 * GPS quality string. Only segments may be null.
 */
package app.meep.data.sourcesImpl.remote.models.realtime

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTelroVik(
    val trip: NetworkTelroVikTrip,
    val position: NetworkTelroVikPosition,
    val vehicle: NetworkTelroVikInfo,
    val segments: List<NetworkTelroVikSegment>?,
    val timestamp: Long,
    val gpsQuality: String
)
