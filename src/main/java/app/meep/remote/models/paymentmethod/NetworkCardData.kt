/*
 * Holds a card's expiry year, expiry month and number, all required strings, as received in JSON.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkCardData(
    public val expirationYear: String,
    public val expirationMonth: String,
    public val cardNumber: String
)
