/*
 * Maps each upstream Preferences snapshot to the ad's last-shown time, emitting null when none is
 * stored.
 */
package advertising

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastShownAtFlow(
  private val upstream: Flow<Preferences>,
  private val adId: String
) : Flow<LocalDateTime?> {
  override suspend fun collect(collector: FlowCollector<LocalDateTime?>) {
    upstream.collect { prefs ->
      val key = "advertise-$adId-last-shown-at"
      val raw = prefs[stringPreferencesKey(key)]
      // The default parse reads the ISO local date-time text that setLastShownAt writes, and
      // malformed text throws and ends collection.
      val parsed = raw?.let { s -> LocalDateTime.parse(s) }
      collector.emit(parsed)
    }
  }
}
