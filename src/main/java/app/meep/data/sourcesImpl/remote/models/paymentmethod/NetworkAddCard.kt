/*
 * JSON body holding a customer number, a payment method token and optional card data.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAddCard(
    val customerNumber: String,
    val paymentMethodToken: String,
    val additionalData: NetworkCardAdditionalData?,
)
