package app.ui

import androidx.compose.runtime.mutableLongStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Instant

/**
 * Helper for ticking elapsed time sources.
 */
class ElapsedTimeState(startTime: Instant, scope: CoroutineScope, running: Boolean) {
    val elapsedState = mutableLongStateOf(0L)

    /**
     * Starts true whatever was passed in; the constructor argument only decides whether the
     * ticking coroutine is launched.
     */
    var running = true

    /**
     * Kept as given; elapsed time is always measured from this instant.
     */
    val startTime = startTime

    val scope = scope

    init {
        if (running) {
            scope.launch(Dispatchers.IO) { tickerCoroutine(this@ElapsedTimeState) }
        }
    }
}

/**
 * Ticks [state]'s elapsed seconds once a second until its running flag is cleared or the calling coroutine is cancelled.
 */
suspend fun tickerCoroutine(state: ElapsedTimeState) = with(state) {
    // The loop ends when the running flag is cleared or the launching scope is cancelled,
    // whichever comes first.
    while (running && currentCoroutineContext().isActive) {
        // The state write runs on the main thread; only the one-second wait stays on the IO
        // dispatcher.
        withContext(Dispatchers.Main) {
            // Whole seconds only: subtracting start's epoch seconds from now gives, for a start at
            // 100 s and now at 165.7 s, a value of 65.
            val elapsedTime = Instant.now().minusSeconds(startTime.epochSecond).epochSecond
            elapsedState.longValue = elapsedTime
        }
        delay(1000L) // 1 second
    }
}
