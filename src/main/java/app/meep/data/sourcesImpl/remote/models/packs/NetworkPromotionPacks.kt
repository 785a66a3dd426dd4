package app.meep.data.sourcesImpl.remote.models.packs

import com.squareup.moshi.JsonClass

/**
 * All three fields are required and non-null when parsed.
 */
@JsonClass(generateAdapter = true)
data class NetworkPromotionPacks(
    val description: String,
    val totalUses: Int,
    val usesLeft: Int
)
