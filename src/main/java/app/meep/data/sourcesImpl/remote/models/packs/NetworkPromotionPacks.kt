/*
 * Holds a promotion's description with its total and remaining use counts, and maps network lists
 * of them to domain PromotionPacks.
 */
package app.meep.data.sourcesImpl.remote.models.packs

import com.squareup.moshi.JsonClass
import app.meep.domain.models.packs.PromotionPacks

@JsonClass(generateAdapter = true)
data class NetworkPromotionPacks(
    val description: String,
    val totalUses: Int,
    val usesLeft: Int
)

/**
 * Copies each field unchanged in list order; an empty list maps to an empty list.
 */
internal fun List<NetworkPromotionPacks>.toPromotionPacks(): List<PromotionPacks> =
    map { networkPromotionPack ->
        PromotionPacks(
            description = networkPromotionPack.description,
            totalUses = networkPromotionPack.totalUses,
            usesLeft = networkPromotionPack.usesLeft
        )
    }
