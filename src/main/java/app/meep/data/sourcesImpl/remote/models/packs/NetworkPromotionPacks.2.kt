package app.meep.data.sourcesImpl.remote.models.packs

import app.meep.domain.models.packs.PromotionPacks

/**
 * Maps one to one and keeps order, so an empty network list gives an empty domain list.
 */
internal fun List<NetworkPromotionPacks>.toPromotionPacks(): List<PromotionPacks> =
    map { networkPromotionPack ->
        PromotionPacks(
            description = networkPromotionPack.description,
            totalUses = networkPromotionPack.totalUses,
            usesLeft = networkPromotionPack.usesLeft
        )
    }
