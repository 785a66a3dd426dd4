/*
 * Promotion usage counts for a pack, parsed by NetworkPromotionPacksJsonAdapter.
 */
package app.meep.remote.models.packs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPromotionPacks(
    val description: String,
    val totalUses: Int,
    val usesLeft: Int
)
