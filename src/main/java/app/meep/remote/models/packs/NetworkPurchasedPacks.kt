/*
 * A purchased pack as received: its description, its codes and its promotions.
 */
package app.meep.remote.models.packs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPurchasedPacks(
    val packInfo: NetworkPacksInfo,
    val codes: List<NetworkCode>,
    val promotions: List<NetworkPromotionPacks>
)
