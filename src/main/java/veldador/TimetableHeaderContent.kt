/*
 * Wraps TimeRangeSubtitle, passing through the held modifier and route list state.
 */
package veldador

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class TimetableHeaderContent(
    private val modifier: Modifier,
    private val state: RouteListState
) {
    @Composable
    operator fun invoke() {
        TimeRangeSubtitle(
            modifier = modifier,
            state = state
        )

    }
}
