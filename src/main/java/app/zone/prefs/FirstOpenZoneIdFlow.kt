/*
 * Maps each upstream Preferences value to the stored first-open zone id, emitting null when that
 * key is absent.
 */
package app.zone.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstOpenZoneIdFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect {
            collector.emit(it[ZoneRepositoryImpl.firstOpenZoneIdKey])
        }
    }
}
