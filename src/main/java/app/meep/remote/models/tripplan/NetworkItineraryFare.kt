/*
 * Holds an itinerary fare's price, pre-reserve token and payment-method flag, each nullable in
 * JSON.
 */
package app.meep.remote.models.tripplan

import com.squareup.moshi.JsonClass

import app.meep.remote.models.NetworkFarePrice

@JsonClass(generateAdapter = true)
data class NetworkItineraryFare(
    val farePrice: NetworkFarePrice?,
    val preReserveToken: String?,
    val paymentMethodNeeded: Boolean?
)
