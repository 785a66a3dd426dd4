/*
 * Turns each preferences snapshot into the sharing-area-info flag for placeId, defaulting to
 * false. Its key prefix ends in a hyphen, matching the key PaymentPreferences.savePlaceName
 * writes.
 */
package app.daldalor

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SharingAreaInfoFlow(
    private val upstream: Flow<Preferences>,
    private val placeId:String
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            collector.emit(it[booleanPreferencesKey("should_show_sharing_area_info-" + placeId)]?:false)
        }
    }
}
