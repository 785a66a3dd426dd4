/*
 * Request item pairing a ticket id with a quantity, both required integers.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPurchaseTicketRequestItem(
    val id: Int,
    val quantity: Int
)
