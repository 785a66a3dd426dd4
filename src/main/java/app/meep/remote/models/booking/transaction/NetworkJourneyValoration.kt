/*
 * A journey valoration: a required status plus an optional token.
 */
package app.meep.remote.models.booking.transaction

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkJourneyValoration(
    val status: String,
    val token: String?,
)
