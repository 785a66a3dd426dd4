/*
 * Holds the sixteen values the trip-status screen needs and, when composed, hands them all
 * unchanged to TripStatusContent. This lets the whole screen be passed around as a plain
 * composable function value. The values are captured at construction, so the screen can only
 * reflect new state or actions through a new instance.
 */
package app.meep.vtc

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import mapcontrol.MapController
import map.MapState

internal class SheetRenderFunction(
    private val state: VtcRealtimeState,
    private val mapState: MapState,
    private val mapController: MapController,
    private val fragmentManager: FragmentManager,
    private val actions: VtcRealtimeVehicleState,
    private val smsAction: LaunchLoadFunction,
    private val callAction: StartOnceFunction,
    private val banner: DismissAndInvokeLambda,
    private val primaryAction: ReserveTripAction,
    private val secondaryAction: SendFeedbackEvent,
    private val tertiaryAction: OpenSettingsEvent,
    private val details: CardProvisioner,
    private val closeTrip: CloseTripEvent,
    private val showPricing: ShowPricingEvent,
    private val collectState: CollectStateFunction,
    private val emitPending: EmitPendingCommandFunction
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Arguments are passed by name, so their order here does not have to match
        // TripStatusContent's parameter order.
        TripStatusContent(
            state = state,
            mapState = mapState,
            mapController = mapController,
            fragmentManager = fragmentManager,
            actions = actions,
            smsAction = smsAction,
            callAction = callAction,
            banner = banner,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            tertiaryAction = tertiaryAction,
            details = details,
            closeTrip = closeTrip,
            showPricing = showPricing,
            collectState = collectState,
            emitPending = emitPending
        )
    }
}
