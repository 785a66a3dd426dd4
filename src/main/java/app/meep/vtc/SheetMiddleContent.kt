package app.meep.vtc

import app.ui.layout.BackgroundBox
import E.o_2
import androidx.compose.runtime.Composable

internal class SheetMiddleContent(
    private val state: VtcRealtimeState,
    private val details: CardProvisioner
) : (@Composable o_2.() -> Unit) {
    /**
     * The background is emitted before the trip scaffold, so it is drawn underneath it.
     */
    @Composable
    override fun invoke(scope: o_2) {
        BackgroundBox()
        TripScaffold(state = state, details = details)
    }
}
