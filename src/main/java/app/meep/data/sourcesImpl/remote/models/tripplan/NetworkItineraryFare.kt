/*
 * Describes an itinerary's fare: its price, a pre-reservation token and whether a payment method
 * is needed, each nullable.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkItineraryFare(
    val farePrice: NetworkFarePrice?,
    val preReserveToken: String?,
    val paymentMethodNeeded: Boolean?
)
