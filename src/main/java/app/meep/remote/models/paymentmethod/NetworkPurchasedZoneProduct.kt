/*
 * Holds one purchased zone product as parsed from JSON. Code, description and name are required,
 * and every other field may be null.
 */
package app.meep.remote.models.paymentmethod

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
    val name: String
)
