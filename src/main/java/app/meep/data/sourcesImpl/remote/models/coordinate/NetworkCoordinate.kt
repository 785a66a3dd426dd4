/*
 * Latitude and longitude pair as read from and written to JSON.
 */
package app.meep.data.sourcesImpl.remote.models.coordinate

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCoordinate(
    val lat: Double,
    val lon: Double
)
