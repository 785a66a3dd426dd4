/*
 * Builds the middle section of the trip sheet: it emits BackgroundBox, then TripScaffold with the
 * trip state and the details action. The column scope is not used.
 */
package app.meep.vtc

import app.ui.layout.BackgroundBox
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class SheetMiddleContent(
    private val state: VtcRealtimeState,
    private val details: CardProvisioner
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        BackgroundBox()
        TripScaffold(state = state, details = details)
    }
}
