/*
 * Declares suspend time-sync operations with untyped results, plus a plain getter for a StateFlow.
 */
package app.time.sync

import java.time.Instant
import kotlinx.coroutines.flow.StateFlow

interface TimeSyncApi {
    suspend fun syncTime(refId: Instant): Any?
    suspend fun fetchStatus(): Any?
    suspend fun refresh(): Any?
    suspend fun close(): Any?
    fun getScope(): StateFlow<out Any>
}
