/*
 * Request body that carries a customer number, a payment method token and optional extra card
 * data.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAddCard(
    val customerNumber: String,
    val paymentMethodToken: String,
    val additionalData: NetworkCardAdditionalData?,
)
