/*
 * Builds the footer section of the trip sheet. It emits BackgroundBox, then RouteDetails with the
 * trip state and all five actions forwarded unchanged under the same parameter names.
 */
package app.meep.vtc

import app.ui.layout.BackgroundBox
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class SheetFooterContent(
    private val state: VtcRealtimeState,
    private val primaryAction: ReserveTripAction,
    private val secondaryAction: SendFeedbackEvent,
    private val tertiaryAction: OpenSettingsEvent,
    private val extraContent: CloseTripEvent,
    private val footerAction: ShowPricingEvent
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Emitted before RouteDetails, so it comes first among the column's children. The column
        // scope itself is not used.
        BackgroundBox()
        RouteDetails(
            state = state,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            tertiaryAction = tertiaryAction,
            extraContent = extraContent,
            footerAction = footerAction
        )
    }
}
