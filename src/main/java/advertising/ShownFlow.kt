/*
 * Emits the ad's shown flag for each upstream Preferences snapshot, or null when it is absent.
 */
package advertising

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShownFlow(
  private val upstream: Flow<Preferences>,
  private val adId: String
) : Flow<Boolean?> {
  override suspend fun collect(collector: FlowCollector<Boolean?>) {
    upstream.collect { prefs ->
      val key = "advertise-$adId-shown"
      collector.emit(prefs[booleanPreferencesKey(key)])
    }
  }
}
