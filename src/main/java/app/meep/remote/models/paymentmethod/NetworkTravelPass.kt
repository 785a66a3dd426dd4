/*
 * Wraps the list of zone products that arrives under the key topUpList.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkTravelPass(
    val topUpList: List<NetworkPurchasedZoneProduct>
)
