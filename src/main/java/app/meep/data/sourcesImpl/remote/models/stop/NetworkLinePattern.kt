/*
 * Network-side data model for a line pattern read from JSON: id, routeId and trips are required;
 * everything else may be null.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLinePattern(
    val id: String,
    val desc: String?,
    val routeId: String,
    val shortName: String?,
    val longName: String?,
    val stops: List<NetworkStop>?,
    val trips: List<NetworkLinePatternTrip>,
    val polyline: NetworkPolyline?,
)
