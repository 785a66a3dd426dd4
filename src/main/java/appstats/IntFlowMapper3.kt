package appstats

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IntFlowMapper3(private val upstream: Flow<Preferences>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(IntFlowCollector3(collector))
    }

    private class IntFlowCollector3(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing top-ups count is emitted as 0.
            collector.emit(value[AppStatsRepository.topupsCountKey] ?: 0)
        }
    }
}
