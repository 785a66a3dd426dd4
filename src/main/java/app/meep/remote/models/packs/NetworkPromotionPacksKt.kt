/*
 * Maps each network promotion to a domain PromotionPacks field by field, keeping list order.
 */
package app.meep.remote.models.packs

import app.meep.domain.models.packs.PromotionPacks

fun List<NetworkPromotionPacks>.toPromotionPacks(): List<PromotionPacks> = map {
    PromotionPacks(
        it.description,
        it.totalUses,
        it.usesLeft
    )
}
