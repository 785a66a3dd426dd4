/*
 * Carries the fare data of one itinerary leg as received over the network and is read and written
 * by its Moshi adapter; all seven properties are nullable, so absent keys leave them null.
 */
package app.meep.remote.models.itinerary

import com.squareup.moshi.JsonClass

import app.meep.remote.models.NetworkAdditionalProperty
import app.meep.remote.models.NetworkFarePrice
import app.meep.remote.models.parking.NetworkItineraryLegResource

@JsonClass(generateAdapter = true)
data class NetworkLegFare(
    val farePrice: NetworkFarePrice?,
    val preReserveToken: String?,
    val passengerFares: Map<String, NetworkAdditionalProperty?>?,
    val resource: NetworkItineraryLegResource?,
    val expectedWaitingTime: Long?,
    val bookable: Boolean?,
    val availableSeat: Int?
)
