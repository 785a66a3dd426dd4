/*
 * Top-level trip-plan response: a required date and origin, plus an optional destination,
 * itineraries, search id and passenger map.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import java.time.OffsetDateTime
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTripPlanResult(
    val date: OffsetDateTime,
    val from: NetworkTripPlanPlace,
    val to: NetworkTripPlanPlace?,
    val itineraries: List<NetworkItinerary>?,
    val searchId: String?,
    val passengers: Map<String, NetworkAdditionalProperty>?,
)
