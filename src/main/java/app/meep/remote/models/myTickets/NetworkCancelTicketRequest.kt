package app.meep.remote.models.myTickets

import com.squareup.moshi.JsonClass

/**
 * id here means the one we send to server as an "Identifier" for the specific ticket we want to cancel.
 */
@JsonClass(generateAdapter = true)
data class NetworkCancelTicketRequest(
    val id: String,
    val purchaseCode: String,
)
