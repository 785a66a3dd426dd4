/*
 * JSON body carrying a ticket id and a purchase code, both required.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCancelTicketRequest(
    val id: String,
    val purchaseCode: String
)
