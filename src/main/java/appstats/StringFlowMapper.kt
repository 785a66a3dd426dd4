/*
 * Maps each upstream Preferences snapshot to the stored last-review-date text, passing null
 * through when nothing has been stored yet.
 */
package appstats

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StringFlowMapper(private val upstream: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(StringFlowCollector(collector))
    }

    private class StringFlowCollector(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // There is no default here, so an absent key stays null.
            collector.emit(value[AppStatsRepository.lastAppReviewDateKey])
        }
    }
}
