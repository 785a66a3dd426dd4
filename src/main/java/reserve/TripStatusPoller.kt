package reserve

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

private class TripStatusPoller(
    private val delayMillis: Long,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val owner: GamificationReserveRepository,
    private val token: String
) {
    suspend fun start() {
        // With a zero or negative delay no job starts and jobRef keeps its previous value.
        if (delayMillis > 0L) {
            val context = currentCoroutineContext()
            // The polling job runs outside the caller's job and stops once the caller's context is no longer active
            jobRef.element = CoroutineScope(context.minusKey(Job)).launch {
                // The loop checks the caller's context, not its own job. Cancelling jobRef.element
                // also ends it during delay.
                while (context.isActive) {
                    delay(delayMillis)
                    // The first expiry comes after one full delay, e.g. at 5000 ms when
                    // delayMillis is 5000.
                    owner.tokenStore.expire(token)
                }
            }
        }
    }
}
