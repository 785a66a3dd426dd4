/*
 * Wraps the required topUpList of purchased zone products parsed from JSON.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTravelPass(
    val topUpList: List<NetworkPurchasedZoneProduct> ,
)
