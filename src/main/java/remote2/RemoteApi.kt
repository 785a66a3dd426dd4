package remote2

import advertising.LastShownAtFlow
import java.time.LocalDateTime

/**
 * Every call is keyed by sitter id except fetchProfile; results are untyped, so callers must cast
 * them.
 */
interface RemoteApi {
    suspend fun fetchSchedule(sitterId: String, startAt: LocalDateTime): Any?
    suspend fun fetchStatus(sitterId: String): Any?
    suspend fun fetchAccount(sitterId: String): Any?
    suspend fun syncAccount(sitterId: String, force: Boolean): Any?
    suspend fun fetchProfile(profileId: String): Any?
    fun observeStatus(sitterId: String): LastShownAtFlow
}
