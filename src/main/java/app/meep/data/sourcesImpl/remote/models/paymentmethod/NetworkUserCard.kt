/*
 * Carries a card's required customer number and nullable additional data.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUserCard(
    val customerNumber: String,
    val additionalData: NetworkAdditionalData?,
)
