/*
 * Response body of a buy-product call, holding one optional message.
 */
package app.meep.remote.models.booking.transaction

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkBuyProductResponse(
    val message: String?
)
