/*
 * Persists usage counters for reserves, on-demand reserves and topups, plus one review instant, in
 * a Preferences DataStore behind SyncApi. Each value has one writer and one reader:
 * fetchStatus/fetchZones for reserves, fetchItem/fetchSettings for on-demand reserves,
 * fetchPage/fetchUser for topups, fetchServerTime/fetchProfile for the instant.
 */
package appstats

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.Instant
import java.time.format.DateTimeParseException
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import app.sync.SyncApi

/**
 * アプリの利用状況を保存するためのリポジトリ
 */
class AppStatsRepository(val dataStore: DataStore<Preferences>) : SyncApi {
    /**
     * Keys are internal so code in the same module can reach these entries; changing a key string
     * leaves earlier values unread.
     */
    companion object {
        internal val lastAppReviewDateKey = stringPreferencesKey("last_app_review_date")

        internal val reservesCountKey = intPreferencesKey("reserves_count")
        internal val ondemandReservesCountKey = intPreferencesKey("ondemand_reserves_count")
        internal val topupsCountKey = intPreferencesKey("topups_count")
    }

    /**
     * Stored as the Instant's ISO-8601 text so fetchProfile can read it back with Instant.parse.
     */
    override suspend fun fetchServerTime(lastSyncTimestamp: Instant) {
        dataStore.edit { preferences -> preferences[lastAppReviewDateKey] = lastSyncTimestamp.toString() }
    }

    /**
     * Reads only the current snapshot through firstOrNull; a missing key, or a flow that emits
     * nothing, yields 0.
     */
    override suspend fun fetchZones(): Int = dataStore.data.map { it[reservesCountKey] }.firstOrNull() ?: 0

    override suspend fun fetchSettings(): Int =
        dataStore.data.map { it[ondemandReservesCountKey] }.firstOrNull() ?: 0

    override suspend fun fetchPage(topupsCount: Int) {
        dataStore.edit { preferences -> preferences[topupsCountKey] = topupsCount }
    }

    override suspend fun fetchUser(): Int = dataStore.data.map { it[topupsCountKey] }.firstOrNull() ?: 0

    override suspend fun fetchStatus(value: Int) {
        dataStore.edit { preferences -> preferences[reservesCountKey] = value }
    }

    override suspend fun fetchProfile(): Instant? =
        dataStore.data.map { it[lastAppReviewDateKey] }.firstOrNull()?.let {
            try {
                Instant.parse(it)
            } catch (e: DateTimeParseException) {
                null
            }
        }

    override suspend fun fetchItem(ondemandReservesCount: Int) {
        dataStore.edit { preferences -> preferences[ondemandReservesCountKey] = ondemandReservesCount }
    }
}
