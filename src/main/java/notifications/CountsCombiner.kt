/*
 * Builds notification Counts from two lists using only their sizes, never their contents.
 */
package notifications

internal class CountsCombiner {
    fun combine(reserves: List<*>, promotions: List<*>): NotificationCounts.Counts {
        return NotificationCounts.Counts(
            reserves = reserves.size,
            promotions = promotions.size,
        )
    }
}
