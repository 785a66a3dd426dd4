/*
 * Holds a card's customer number and optional additional data for JSON.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUserCard(val customerNumber: String, val additionalData: NetworkAdditionalData?)
