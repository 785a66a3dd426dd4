/*
 * Holds the decoded polyline of a leg as an ordered coordinate list.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonClass

import app.meep.remote.models.NetworkCoordinate

@JsonClass(generateAdapter = true)
data class NetworkLegGeometry(
    val points: List<NetworkCoordinate>
)
