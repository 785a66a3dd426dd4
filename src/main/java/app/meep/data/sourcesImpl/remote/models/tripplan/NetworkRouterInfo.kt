/*
 * Holds one router description read from JSON: identifiers, build and service time strings, centre
 * and bounding-box coordinates, bike and park-and-ride flags, a time zone and transit modes; only
 * id and polyline may be null.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkRouterInfo(
    val id: String?,
    val routerId: String,
    val buildTime: String,
    val centerLatitude: Double,
    val centerLongitude: Double,
    val hasBikePark: Boolean,
    val hasBikeSharing: Boolean,
    val hasParkRide: Boolean,
    val lowerLeftLatitude: Double,
    val lowerLeftLongitude: Double,
    val upperRightLatitude: Double,
    val upperRightLongitude: Double,
    val polyline: String?,
    val timeZoneId: String,
    val transitModes: List<String>,
    val transitServiceEnds: String,
    val transitServiceStarts: String
)
