/*
 * Holds one leg of a trip plan as Moshi decodes it. Start time, origin and transport mode are
 * non-null, so a leg missing them fails to decode. End, destination, route details, geometry,
 * fares, steps and the board and alight rules may be absent or null.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.data.sourcesImpl.remote.models.itinerary.NetworkLegFare
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Transport mode and both rule types stay raw strings, so this model accepts any value the server
 * sends without mapping it.
 */
@JsonClass(generateAdapter = true)
data class NetworkLeg(
    val startTime: OffsetDateTime,
    val startTimeRange: NetworkTimeRange?,
    val endTime: OffsetDateTime?,
    val endTimeRange: NetworkTimeRange?,
    val from: NetworkTripPlanPlace,
    val to: NetworkTripPlanPlace?,
    val distance: Double?,
    val transportMode: String,
    val duration: Int?,
    val companyZoneId: String?,
    val routeAlternateName: String?,
    val routeShortName: String?,
    val routeLongName: String?,
    val routeColor: String?,
    val routeType: Int?,
    val legGeometry: NetworkLegGeometry?,
    val selectedLegFare: NetworkLegFare?,
    val headsign: String?,
    val tripId: String?,
    val gamifications: List<NetworkItineraryGamification>?,
    val steps: List<NetworkStep>?,
    val avariableLegFares: List<NetworkLegFare>?,
    val boardRuleType: String?,
    val alightRuleType: String?,
)
