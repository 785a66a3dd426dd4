/*
 * Fills the slots of SheetModifierProvider: the header with SheetHeaderContent, an optional middle
 * with SheetMiddleContent, and the footer with SheetFooterContent. The wrappers are built fresh on
 * each recomposition from the same state and actions, in header, middle, footer order.
 */
package app.meep.vtc

import app.booking.SheetModifierProvider
import app.booking.FooterContent
import app.booking.HeaderContent
import app.booking.MiddleContent
import app.meep.domain.models.tripplan.Status
import androidx.compose.runtime.Composable

internal class SheetScaffoldContent(
    private val state: VtcRealtimeState,
    private val actions: VtcRealtimeVehicleState,
    private val details: CardProvisioner,
    private val primaryAction: ReserveTripAction,
    private val secondaryAction: SendFeedbackEvent,
    private val tertiaryAction: OpenSettingsEvent,
    private val extraContent: CloseTripEvent,
    private val footerAction: ShowPricingEvent
) : (@Composable (SheetModifierProvider) -> Unit) {
    /**
     * Sheet layout: header, middle section (hidden while looking for a vehicle) and footer.
     */
    @Composable
    override fun invoke(scope: SheetModifierProvider) {
        scope.HeaderContent(content = SheetHeaderContent(state, actions))

        // A null tripStatus also passes this check, so the middle section is shown before any
        // status arrives; only LookingForVehicle removes it.
        if (state.tripStatus?.status !is Status.LookingForVehicle) {
            scope.MiddleContent(content = SheetMiddleContent(state, details))
        }

        scope.FooterContent(content = SheetFooterContent(
            state, primaryAction, secondaryAction, tertiaryAction, extraContent, footerAction
        ))
    }
}
