package app.sync

import java.time.Instant

/**
 * Every call suspends and returns an untyped result, so callers must cast or check the type
 * themselves.
 */
interface SyncApi {
    suspend fun fetchServerTime(at: Instant): Any?
    suspend fun fetchZones(): Any?
    suspend fun fetchSettings(): Any?
    suspend fun fetchPage(page: Int): Any?
    suspend fun fetchUser(): Any?
    suspend fun fetchStatus(status: Int): Any?
    suspend fun fetchProfile(): Any?
    suspend fun fetchItem(itemId: Int): Any?
}
