/*
 * Holds one line pattern as it arrives in JSON: the names, stops and polyline may be null, but
 * trips may not.
 */
package app.meep.remote.models.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLinePattern(
    val id: String,
    val desc: String,
    val routeId: String,
    val shortName: String?,
    val longName: String?,
    val stops: List<NetworkStop>?,
    val trips: List<NetworkLinePatternTrip>,
    val polyline: NetworkPolyline?,
)
