/*
 * Maps each upstream Preferences snapshot to the top-ups count, with one emission per snapshot and
 * 0 when the key is absent.
 */
package appstats

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TopupsCountFlowMapper(private val upstream: Flow<Preferences>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Nothing runs until collect, and each collection subscribes to upstream again.
        upstream.collect(TopupsCountFlowCollector(collector))
    }

    private class TopupsCountFlowCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            collector.emit(value[AppStatsRepository.topupsCountKey] ?: 0)
        }
    }
}
