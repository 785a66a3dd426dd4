/*
 * Stores per-ad display state in a Preferences DataStore: a last-shown time as ISO text, an
 * integer show count and a boolean shown flag, each under a key built from the ad id. Writes go
 * through edit, while reads take the first value from the matching flow class, so the key strings
 * here and in those classes must stay identical.
 */
package advertising

import remote2.RemoteApi
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first

class AdvertiseStorage(
  private val store: DataStore<Preferences>
) : RemoteApi {

  override suspend fun setLastShownAt(adId: String, at: LocalDateTime) {
    store.edit {
      // LastShownAtFlow builds this same key and parses the ISO text back, so both the key and the
      // format must change together.
      val key = "advertise-$adId-last-shown-at"
      it[stringPreferencesKey(key)] = at.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }
  }

  override suspend fun incrementShownCount(adId: String) {
    store.edit {
      val key = Keys.countKey(adId)
      // A missing count counts as 0, so the first call stores 1, and the read and write share one
      // edit transaction.
      val count = (it[key] ?: 0) + 1
      it[key] = count
    }
  }

  override suspend fun shouldShow(adId: String): Boolean {
    // A flag that was never set comes through as null and is treated as false.
    val countFlow = ShownFlow(store.data, adId).first()
    return countFlow ?: false
  }

  override suspend fun setShown(adId: String, shown: Boolean) {
    store.edit {
      // ShownFlow reads this exact key.
      val key = "advertise-$adId-shown"
      it[booleanPreferencesKey(key)] = shown
    }
  }

  override suspend fun getShownCount(adId: String): Int {
    // An ad with no stored count reports 0.
    return ShownCountFlow(store.data, adId).first() ?: 0
  }

  override fun observeLastShownAt(adId: String) = LastShownAtFlow(store.data, adId)

  object Keys {
    // ShownCountFlow uses this key too, so writes and reads cannot drift apart.
    fun countKey(adId: String) = intPreferencesKey("count-to-show-$adId")
  }
}
