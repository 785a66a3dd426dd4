/*
 * Network model of a pattern with optional origin and destination strings in place of stops, trips
 * and polyline.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPattern(
    val id: String,
    val desc: String?,
    val routeId: String,
    val shortName: String?,
    val longName: String?,
    val origin: String?,
    val destination: String?
)
