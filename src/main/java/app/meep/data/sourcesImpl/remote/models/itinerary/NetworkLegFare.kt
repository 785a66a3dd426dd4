/*
 * Holds one leg's fare as Moshi reads it from JSON. Every property is nullable, so a missing key
 * or an explicit null gives null instead of failing the decode. toLegFare turns this into the
 * domain LegFare.
 */
package app.meep.data.sourcesImpl.remote.models.itinerary

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import app.meep.data.sourcesImpl.remote.models.parking.NetworkItineraryLegResource
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkAdditionalProperty
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLegFare(
    val farePrice: NetworkFarePrice?,
    val preReserveToken: String?,
    val passengerFares: Map<String, NetworkAdditionalProperty?>?,
    val resource: NetworkItineraryLegResource?,
    val expectedWaitingTime: Long?,
    val bookable: Boolean?,
    val bookingInfo: String?,
    val availableSeat: Int?
)
