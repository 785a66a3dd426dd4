/*
 * Encoded polyline data from JSON, every field nullable, parsed through Moshi.
 */
package app.meep.remote.models.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPolyline(
    val points: String?,
    val levels: String?,
    val length: Int?
)
