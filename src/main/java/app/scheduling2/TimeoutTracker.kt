/*
 * Tracks a 90-minute timeout for each WorkToken. startTimeout records a TimeoutRunnable and
 * schedules it, and cancelTimeout removes and cancels it. The map is guarded by lock, while the
 * scheduler calls happen outside it.
 */
package app.scheduling2

import app.scheduling.RunnableScheduler
import app.scheduling.TimeoutListener
import app.scheduling.WorkToken
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class TimeoutTracker @JvmOverloads constructor(
    val runnableScheduler: RunnableScheduler,
    val listener: TimeoutListener,
) {
    val lock = Any()
    val pendingTimeouts = LinkedHashMap<WorkToken, Runnable>()
    val timeoutMillis = TimeUnit.MINUTES.toMillis(90)

    fun cancelTimeout(token: WorkToken) {
        // Because the removal happens under the lock, only one concurrent caller gets the runnable
        // back. An unknown token does nothing.
        val pendingTimeout = synchronized(lock) { pendingTimeouts.remove(token) }
        if (pendingTimeout != null) {
            runnableScheduler.cancel(pendingTimeout)
        }
    }

    fun startTimeout(token: WorkToken) {
        val pendingTimeout = TimeoutRunnable(this, token)
        synchronized(lock) {
            pendingTimeouts[token] = pendingTimeout
        }
        runnableScheduler.scheduleWithDelay(timeoutMillis, pendingTimeout)
    }
}
