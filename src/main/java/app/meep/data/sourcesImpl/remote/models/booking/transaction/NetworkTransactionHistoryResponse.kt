/*
 * Wraps the list of transaction history entries returned in a history response.
 */
package app.meep.data.sourcesImpl.remote.models.booking.transaction

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTransactionHistoryResponse(
    val content: List<NetworkContent>,
)
