package app.meep.data.sourcesImpl.remote.models.realtime

import com.squareup.moshi.JsonClass

/**
 * One segment of a vehicle's recent path: index, start point, length in metres and bearing; the time and speed fields may be absent.
 */
@JsonClass(generateAdapter = true)
data class NetworkTelroVikSegment(
    val i: Int,
    val s: NetworkTelroVikSegmentCoordinate,
    val len: Double,
    val b: Double,
    val mint: Long?,
    val maxt: Long?,
    val v: Double?
)
