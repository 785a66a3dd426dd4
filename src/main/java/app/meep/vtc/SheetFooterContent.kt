package app.meep.vtc

import app.ui.layout.BackgroundBox
import E.o_2
import androidx.compose.runtime.Composable

internal class SheetFooterContent(
    private val state: VtcRealtimeState,
    private val primaryAction: ReserveTripAction,
    private val secondaryAction: SendFeedbackEvent,
    private val tertiaryAction: OpenSettingsEvent,
    private val extraContent: CloseTripEvent,
    private val footerAction: ShowPricingEvent
) : (@Composable o_2.() -> Unit) {
    /**
     * The background is emitted first so it sits behind the route details; all five actions pass
     * through unchanged.
     */
    @Composable
    override fun invoke(scope: o_2) {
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
