/*
 * JSON model of a trip plan endpoint; every field is nullable, so even an empty object parses, and
 * the domain mappers fill in defaults.
 */
package app.meep.remote.models.tripplan

import app.meep.remote.models.parking.NetworkItineraryLegResource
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
