/*
 * Maps each preferences snapshot to the promotion-shown flag for placeId, false when the key is
 * missing. PaymentPreferences.findPlace writes this key.
 */
package app.daldalor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PromotionShownFlow(
    private val upstream: Flow<Preferences>,
    private val placeId:String
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            collector.emit(it[booleanPreferencesKey("promotion_shown_" + placeId)]?:false)
        }
    }
}
