/*
 * Holds a card's status string, card data and additional data, any of which may be missing.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkCardWithStatus(
    public val status: String?,
    public val cardData: NetworkCardData?,
    public val additionalData: NetworkCardAdditionalData?
)
