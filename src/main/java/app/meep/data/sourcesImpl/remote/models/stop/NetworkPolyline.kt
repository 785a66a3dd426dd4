/*
 * JSON model for a polyline, with encoded points, levels and length, all optional.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPolyline(val points: String?, val levels: String?, val length: Int?)
