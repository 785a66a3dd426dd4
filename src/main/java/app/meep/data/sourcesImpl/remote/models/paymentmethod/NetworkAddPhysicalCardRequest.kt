/*
 * Request body carrying only the number of a card.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkAddPhysicalCardRequest(
    val cardNumber: String,
)
