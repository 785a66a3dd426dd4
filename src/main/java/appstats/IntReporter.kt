/*
 * Stores the given Int under the on-demand reserves count key when run as a preferences edit.
 */
package appstats

import androidx.datastore.preferences.core.MutablePreferences

class IntReporter(private val int: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(reporterState: MutablePreferences) {
        reporterState.set(AppStatsRepository.ondemandReservesCountKey, int)
    }

}
