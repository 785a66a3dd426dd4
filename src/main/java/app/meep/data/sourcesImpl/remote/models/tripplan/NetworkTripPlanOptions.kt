/*
 * Describes the trip-plan request sent to or read from the network as JSON, one property per JSON
 * key of the same name.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import java.time.OffsetDateTime
import com.squareup.moshi.JsonClass

/**
 * Only passengers has a default, so JSON without that key gives an empty map.
 */
@JsonClass(generateAdapter = true)
data class NetworkTripPlanOptions(
    val arriveBy: Boolean?,
    val date: OffsetDateTime,
    val from: NetworkPlace,
    val to: NetworkPlace,
    val transportModes: List<String>?,
    val returnTripDate: OffsetDateTime?,
    val companyZoneIds: List<String>?,
    val outwardJourneyPreReserveToken: String?,
    val passengers: Map<String, NetworkAdditionalProperty?>? = emptyMap(),
    val itinerarySearchTemplates: List<String>?
)
