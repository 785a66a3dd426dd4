/*
 * Describes a usage limit: either unlimited, or capped with a count of uses so far.
 */
package app.meep.domain.models.promotions

sealed class PromotionInfo {
    data object InfiniteUses : PromotionInfo()
    data class LimitedUses(
        val maxUsages: Int,
        val timesUsed: Int
    ) : PromotionInfo() {
        /**
         * Set once at construction, for example maxUsages 10 and timesUsed 2 give 8.
         */
        val usagesLeft = maxUsages - timesUsed
    }
}
