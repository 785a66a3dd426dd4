/*
 * Pairs an integer id with a quantity; both are required in JSON.
 */
package app.meep.remote.models.myTickets

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPurchaseTicketRequestItem(
    val id: Int,
    val quantity: Int
)
