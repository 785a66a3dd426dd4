/*
 * Captures modifier, uiState and stop so StopHeader can be emitted later by a no-argument
 * composable call, with uiState passed as StopHeader's state.
 */
package veldador

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.stop.Stop

class StopHeaderLambda(
    val modifier: Modifier,
    val uiState: RouteListState,
    val stop: Stop
) {
    @Composable
    operator fun invoke() {
        StopHeader(
            modifier = modifier,
            state = uiState,
            stop = stop
        )
    }
}
