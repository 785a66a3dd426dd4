/*
 * Bundles one pack's info with its lists of codes and promotions.
 */
package app.meep.domain.models.packs

data class PurchasedPacks(
    val packsInfo: PackInfo,
    val codes: List<Code>,
    val promotions: List<PromotionPacks>
)
