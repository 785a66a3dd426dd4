/*
 * Holds the optional message returned in the body of a product purchase response.
 */
package app.meep.data.sourcesImpl.remote.models.booking.transaction

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkBuyProductResponse(
    val message: String?
)
