/*
 * Callable that writes each selected DayOfWeek into dayState, so composables reading that state
 * see the new day.
 */
package veldador

import androidx.compose.runtime.MutableState
import java.time.DayOfWeek

class DaySelectedHandler(
    val dayState: MutableState<DayOfWeek>
) : ((DayOfWeek) -> Unit) {
    override operator fun invoke(selectedDay: DayOfWeek) {
        dayState.value = selectedDay
    }
}
