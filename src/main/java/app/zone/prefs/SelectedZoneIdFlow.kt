/*
 * Maps each upstream Preferences value to the selected zone id, emitting an empty string when the
 * key is absent so collectors never receive null.
 */
package app.zone.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedZoneIdFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            collector.emit(it[ZoneRepositoryImpl.selectedZoneIdKey] ?: "")
        }
    }
}
