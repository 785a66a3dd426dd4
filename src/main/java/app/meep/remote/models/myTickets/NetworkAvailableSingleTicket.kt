package app.meep.remote.models.myTickets

import com.squareup.moshi.JsonClass

/**
 * Specialized model for SingleTicket products.
 */
@JsonClass(generateAdapter = true)
data class NetworkAvailableSingleTicket(
    val czid: String,
    val productType: String,
    val quantity: Int
)
