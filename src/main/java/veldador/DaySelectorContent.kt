/*
 * Wraps DayFrequencyContent in an invokable object so its modifier, list state, day and both
 * selection callbacks are held and passed through unchanged.
 */
package veldador

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import java.time.DayOfWeek

private class DaySelectorContent(
    val modifier: Modifier,
    val state: RouteListState,
    val day: DayOfWeek,
    val onDaySelected: (DayOfWeek) -> Unit,
    val onIndexSelected: (Int) -> Unit
) {
    @Composable
    operator fun invoke() {

        DayFrequencyContent(
            modifier = modifier,
            state = state,
            dayOfWeek = day,
            onDaySelected = onDaySelected,
            onIndexSelected = onIndexSelected
        )
    }
}
