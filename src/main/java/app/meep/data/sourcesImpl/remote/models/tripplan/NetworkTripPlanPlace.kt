/*
 * Holds one trip-plan place as read from JSON: coordinates, name, stop data, a leg resource and a
 * code, each of which may be absent.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.data.sourcesImpl.remote.models.parking.NetworkItineraryLegResource
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTripPlanPlace(
    val lat: Double?,
    val lon: Double?,
    val name: String?,
    val stopIndex: Int?,
    val number: String?,
    val resource: NetworkItineraryLegResource?,
    val code: String?
)
