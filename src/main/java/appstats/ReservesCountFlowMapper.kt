/*
 * Turns the upstream Preferences flow into a flow of the reserves count. Collecting it wraps the
 * downstream collector, so each upstream snapshot yields one value.
 */
package appstats

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReservesCountFlowMapper(private val upstream: Flow<Preferences>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(ReservesCountFlowCollector(collector))
    }

    private class ReservesCountFlowCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // An unset key is reported as 0.
            collector.emit(value[AppStatsRepository.reservesCountKey] ?: 0)
        }
    }
}
