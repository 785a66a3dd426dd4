/*
 * Tracks whether a cache refresh is pending by reading a stored timestamp and three counters
 * through SyncApi and publishing the result as a StateFlow. Each of refresh, fetchStatus and close
 * reads one counter, writes it back plus one, then re-evaluates staleness.
 */
package app.sync2

import app.sync.SyncApi
import app.time.sync.TimeSyncApi
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CacheRefresher(
    private val api: SyncApi
) : TimeSyncApi {

    /**
     * A timestamp younger than this many days makes isStale return false before any counter is
     * read.
     */
    private val maxAgeDays = 90L
    private val checkStatus = 2
    private val refreshStatus = 2
    private val refreshZones = 2

    private val pendingState = MutableStateFlow(false)
    override fun getScope(): StateFlow<Boolean> = pendingState

    init {
        // Runs asynchronously, so getScope may still report false right after construction.
        CoroutineScope(Dispatchers.IO).launch {
            updatePending()
        }
    }

    override suspend fun refresh() {
        val count = api.fetchUser()
        api.fetchPage(count + 1)
        updatePending()
    }

    override suspend fun fetchStatus() {
        val count = api.fetchSettings()
        api.fetchItem(count + 1)
        updatePending()
    }

    // True when no timestamp is stored or it is older than maxAgeDays,
    // and one of the counters has reached its threshold.
    suspend fun isStale(): Boolean {
        val last = api.fetchProfile()
        if (last != null && Instant.now().isBefore(last.plus(maxAgeDays, ChronoUnit.DAYS))) {
            return false
        }
        // Example: a timestamp 100 days old falls outside the window, and a fetchUser count of 2
        // meets the threshold of 2, so the result is true.
        if (api.fetchUser() >= refreshStatus) return true
        if (api.fetchSettings() >= refreshZones) return true
        return api.fetchZones() >= checkStatus
    }

    override suspend fun close() {
        val count = api.fetchZones()
        api.fetchStatus(count + 1)
        updatePending()
    }

    suspend fun updatePending() {
        // Only a stale result writes the flag; a fresh one leaves an earlier true value in place.
        if (isStale()) {
            pendingState.value = true
        }
    }

    override suspend fun syncTime(instant: Instant) {
        api.fetchServerTime(instant)
    }
}
