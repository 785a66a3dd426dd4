/*
 * Ticket offer read by a Moshi-generated adapter: finalPrice is required, discount may be absent.
 */
package app.meep.remote.models.myTickets

import com.squareup.moshi.JsonClass

import app.meep.remote.models.NetworkFarePrice

@JsonClass(generateAdapter = true)
data class NetworkAvailableTicket(
    val id: String,
    val name: String,
    val finalPrice: NetworkFarePrice,
    val discount: NetworkFarePrice?
)
