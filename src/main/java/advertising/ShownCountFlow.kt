/*
 * Emits the ad's stored show count for each upstream Preferences snapshot, or null when none is
 * stored, using AdvertiseStorage's shared key.
 */
package advertising

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShownCountFlow(
  private val upstream: Flow<Preferences>,
  private val adId: String
) : Flow<Int?> {
  override suspend fun collect(collector: FlowCollector<Int?>) {
    upstream.collect { prefs -> collector.emit(prefs[AdvertiseStorage.Keys.countKey(adId)]) }
  }
}
