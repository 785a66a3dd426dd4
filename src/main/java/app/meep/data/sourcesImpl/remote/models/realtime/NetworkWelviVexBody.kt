/*
 * JSON model with minX, minY, maxX and maxY, three required String lists, and an optional eTags
 * list that defaults to null when absent.
 */
package app.meep.data.sourcesImpl.remote.models.realtime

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
