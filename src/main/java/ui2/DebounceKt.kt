/*
 * Counts a ButtonDebounce down once per second and keeps its enabled flag in step with the count.
 */
package ui2

import ui.config.ButtonDebounce
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

fun CoroutineScope.launchDebounced(debounce: ButtonDebounce) {
    launch {
        (debounce.seconds downTo debounce.secondsLimit).asFlow().onEach { duration ->
            debounce.countdown.longValue = duration
            // With seconds 5 and secondsLimit 0 this emits 5, 4, 3, 2, 1, 0 and enables only at 0.
            // If seconds is below secondsLimit, the range is empty and nothing changes.
            debounce.enabled.value = debounce.countdown.longValue <= debounce.secondsLimit
            delay(1000L)
        }.collect()
    }
}
