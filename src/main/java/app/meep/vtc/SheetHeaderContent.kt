package app.meep.vtc

import E.o_2
import androidx.compose.runtime.Composable

internal class SheetHeaderContent(
    private val state: VtcRealtimeState,
    private val actions: VtcRealtimeVehicleState
) : (@Composable o_2.() -> Unit) {
    /**
     * The o_2 receiver is unused; only the status header is drawn.
     */
    @Composable
    override fun invoke(scope: o_2) {
        StatusHeader(state = state, actions = actions)
    }
}
