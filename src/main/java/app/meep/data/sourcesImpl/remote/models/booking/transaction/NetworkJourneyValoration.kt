/*
 * Holds a journey valoration with a required status and an optional token.
 */
package app.meep.data.sourcesImpl.remote.models.booking.transaction

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkJourneyValoration(
    val status: String,
    val token: String?,
)
