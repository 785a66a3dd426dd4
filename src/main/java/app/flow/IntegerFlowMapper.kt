/*
 * Maps each upstream preference snapshot to the stored onboarding version number, emitting one
 * nullable Int per snapshot through a collector wrapped around the downstream one.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class IntegerFlowMapper(val upstream: Flow<Preferences>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(IntegerFlowCollector(collector))
    }

    class IntegerFlowCollector(val collector: FlowCollector<Int?>) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Null if unset.
            collector.emit(value.get(OnboardingDataStore.onboardingVersionShown))
        }

    }
}
