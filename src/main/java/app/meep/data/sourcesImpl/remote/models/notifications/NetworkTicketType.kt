/*
 * Ticket type as received from the API; description may be null.
 */
package app.meep.data.sourcesImpl.remote.models.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTicketType(
    val id: String,
    val description: String?,
    val name: String,
)
