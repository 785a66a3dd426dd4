/*
 * Holds a bounding box (minX..maxX, minY..maxY) plus company zone, stop and route id lists; only
 * eTagsByCompanyZoneId has a default, null.
 */
package app.meep.remote.models.realtime

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkWelviVexBody(
    val minX: Double,
    val minY: Double,
    val maxX: Double,
    val maxY: Double,
    val companyZoneIds: List<String>,
    val stopIds: List<String>,
    val routeIds: List<String>,
    val eTagsByCompanyZoneId: List<NetworkETagsByCompanyZoneIdBody>? = null
)
