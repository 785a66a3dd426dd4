/*
 * Converts purchased-packs network models, each a pack info plus code and promotion lists, into
 * domain PurchasedPacks by delegating every field to its own converter.
 */
package app.meep.data.sourcesImpl.remote.models.packs

import app.meep.domain.models.packs.PurchasedPacks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPurchasedPacks(
    val packInfo: NetworkPacksInfo,
    val codes: List<NetworkCode>,
    val promotions: List<NetworkPromotionPacks>
)

/**
 * Keeps input order and size; empty in, empty out.
 */
internal fun List<NetworkPurchasedPacks>.toPurchasedPacks(): List<PurchasedPacks> =
    map { purchasedPacks ->
        PurchasedPacks(
            packsInfo = purchasedPacks.packInfo.toPacksInfo(),
            codes = purchasedPacks.codes.toCode(),
            promotions = purchasedPacks.promotions.toPromotionPacks()
        )
    }
