/*
 * Value record for one promotion, holding total uses and uses left.
 */
package app.meep.domain.models.packs

data class PromotionPacks(
    val description: String,
    val totalUses: Int,
    val usesLeft: Int
)
