/*
 * Holds a trip id and its optional list of stops, read through Moshi.
 */
package app.meep.remote.models.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTripStops(
    val id: String,
    val stops: List<NetworkStop>?
)
