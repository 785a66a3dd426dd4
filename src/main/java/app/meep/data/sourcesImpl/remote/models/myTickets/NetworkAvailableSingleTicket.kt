/*
 * JSON model of one ticket entry whose three fields must all be non-null.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAvailableSingleTicket(
    val czid: String,
    val productType: String,
    val quantity: Int
)
