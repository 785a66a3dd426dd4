/*
 * Holds the card's expiry year, expiry month and card number, all as required strings from JSON.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCardData(
    val expirationYear: String,
    val expirationMonth: String,
    val cardNumber: String
)
