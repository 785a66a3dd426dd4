/*
 * Reduces each preference snapshot from the upstream flow to one nullable flag, emitting it in
 * order through a collector that wraps the downstream one.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class ShuttleShownFlowMapper(val upstream: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(ShuttleShownFlowCollector(collector))
    }

    class ShuttleShownFlowCollector(val collector: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Null means the key is unset.
            collector.emit(value.get(OnboardingDataStore.onboardingShuttleShown))
        }

    }
}
