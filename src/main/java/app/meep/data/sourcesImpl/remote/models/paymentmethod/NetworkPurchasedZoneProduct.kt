/*
 * Holds one purchased zone product as parsed from JSON: code, description and name are required,
 * while the date, extra text and image fields may be null.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPurchasedZoneProduct(
    val code: String,
    val description: String,
    val expirationDate: String?,
    val extraDescription: String?,
    val imageDetailUrl: String?,
    val imageUrl: String?,
    val imageExpiredUrl: String?,
    val name: String,
)
