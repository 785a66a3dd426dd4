package app.sync

import java.time.Instant

/**
 * Every call suspends; the counters read back as Int and the stored date as Instant (null when none).
 */
interface SyncApi {
    suspend fun fetchServerTime(at: Instant)
    suspend fun fetchZones(): Int
    suspend fun fetchSettings(): Int
    suspend fun fetchPage(page: Int)
    suspend fun fetchUser(): Int
    suspend fun fetchStatus(status: Int)
    suspend fun fetchProfile(): Instant?
    suspend fun fetchItem(itemId: Int)
}
