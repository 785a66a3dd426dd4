/*
 * Emits the global zone-changed flag from each preferences snapshot, false if unset, using the key
 * held by PaymentPreferences.
 */
package app.daldalor

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZoneChangedFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            collector.emit(it[PaymentPreferences.zoneChangedShownKey]?:false)
        }
    }
}
