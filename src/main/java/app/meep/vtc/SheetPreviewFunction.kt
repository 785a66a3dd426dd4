/*
 * Draws only the StatusHeader from state and actions, the same header SheetHeaderContent draws,
 * but without a column scope.
 */
package app.meep.vtc

import androidx.compose.runtime.Composable

internal class SheetPreviewFunction(
    private val state: VtcRealtimeState,
    private val actions: VtcRealtimeVehicleState
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        StatusHeader(state = state, actions = actions)
    }
}
