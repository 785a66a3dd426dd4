/*
 * Keeps one integer version code in a preferences DataStore behind the SyncSource interface.
 * loadItems writes the code and fetchLatest reads it back.
 */
package app.versioncheck

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.core.DataStore
import datasource.SyncSource
import kotlinx.coroutines.flow.firstOrNull

class VersionCodeStore(
    val dataStore: DataStore<Preferences>,
) : SyncSource {

    override suspend fun loadItems(
        key: Int,
    ) {
        // Overwrites any earlier value under the same key.
        dataStore.edit { preferences ->
            preferences[currentVersionKey] = key
        }
    }

    /**
     * Reads only the first snapshot. If no code was ever saved, or no snapshot arrives, the result
     * is 0 and never null.
     */
    override suspend fun fetchLatest(): Int? =
        dataStore.data.firstOrNull()?.get(currentVersionKey) ?: 0

    companion object {
        val currentVersionKey: Preferences.Key<Int> = intPreferencesKey("current_version_code")
    }
}
