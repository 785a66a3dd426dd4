/*
 * Holds a card's status reply: status, card data and extras, each possibly null.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCardWithStatus(
    val status: String?,
    val cardData: NetworkCardData?,
    val additionalData: NetworkCardAdditionalData?
)
