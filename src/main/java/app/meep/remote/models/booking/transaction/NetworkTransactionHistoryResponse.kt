/*
 * Transaction history body holding a required list of transaction entries.
 */
package app.meep.remote.models.booking.transaction

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTransactionHistoryResponse(
    val content: List<NetworkContent>,
)
