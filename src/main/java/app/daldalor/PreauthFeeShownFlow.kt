/*
 * Emits, for each preferences snapshot, whether the preauthorization-fee flag for placeId is set,
 * with false when the key is absent. The key must match the one PaymentPreferences.deletePlace
 * writes.
 */
package app.daldalor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreauthFeeShownFlow(
    private val upstream: Flow<Preferences>,
    private val placeId: String
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            collector.emit(it[booleanPreferencesKey("preauthorization_fee_shown_for_" + placeId)]?:false)
        }
    }
}
