/*
 * JSON model of a purchasable ticket with a required final price and an optional discount.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

import app.meep.data.sourcesImpl.remote.models.fare.NetworkFarePrice
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAvailableTicket(
    val id: String,
    val name: String,
    val finalPrice: NetworkFarePrice,
    val discount: NetworkFarePrice?
)
