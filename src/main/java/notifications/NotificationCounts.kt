/*
 * Holds a SolneVia source and defines Counts, the per-type totals of reserves and promotions, with
 * EMPTY as the all-zero value.
 */
package notifications

import app.auth.SolneVia

class NotificationCounts(val source: SolneVia) {

    data class Counts(
        val reserves: Int,
        val promotions: Int,
    ) {
        companion object {
            val EMPTY = Counts(0, 0)
        }

        override fun toString() =
            "Notifications(reserves=${reserves}, promotions=${promotions})"
    }
}
