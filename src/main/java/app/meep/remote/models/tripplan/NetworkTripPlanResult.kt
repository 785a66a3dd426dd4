package app.meep.remote.models.tripplan

import app.meep.remote.models.NetworkAdditionalProperty
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * date and from are non-null, so decoding fails if either is absent, while to, itineraries,
 * searchId and passengers may be missing.
 */
@JsonClass(generateAdapter = true)
data class NetworkTripPlanResult(
    val date: OffsetDateTime,
    val from: NetworkTripPlanPlace,
    val to: NetworkTripPlanPlace?,
    val itineraries: List<NetworkItinerary>?,
    val searchId: String?,
    val passengers: Map<String, NetworkAdditionalProperty>?
)
