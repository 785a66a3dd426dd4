/*
 * Maps each purchased pack to the domain PurchasedPacks, converting its three parts with their
 * separate mappers.
 */
package app.meep.remote.models.packs

import app.meep.domain.models.packs.PurchasedPacks

fun List<NetworkPurchasedPacks>.toPurchasedPacks(): List<PurchasedPacks> = map {
    PurchasedPacks(
        it.packInfo.toPacksInfo(),
        it.codes.toCode(),
        it.promotions.toPromotionPacks()
    )
}
