package app.meep.vtc

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class SheetHeaderContent(
    private val state: VtcRealtimeState,
    private val actions: VtcRealtimeVehicleState
) : @Composable (ColumnScope) -> Unit {
    /**
     * The column scope receiver is unused; only the status header is drawn.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        StatusHeader(state = state, actions = actions)
    }
}
