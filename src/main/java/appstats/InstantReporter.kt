/*
 * Writes the given instant as ISO-8601 text under the last-review-date key when run as a
 * preferences edit.
 */
package appstats

import androidx.datastore.preferences.core.MutablePreferences
import java.time.Instant

class InstantReporter(private val instant: Instant) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(reporterState: MutablePreferences) {
        reporterState.set(AppStatsRepository.lastAppReviewDateKey, instant.toString())
    }

}
