/*
 * Models a trip as its id plus an optional list of its stops.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkTripStops(
    val id: String,
    val stops: List<NetworkStop>?
)
