/*
 * Carries out a confirmed trip pause. With a zone id, it opens the manual-code prompt and stores a
 * PauseTrip action in it. Without one, it sends PauseTrip to the view model at once.
 */
package app.meep.tripcontrol

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.MutableState
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction

class PauseTripLambda(private val zoneId: String?, private val scope: AnimatedContentScope, private val dialogState: MutableState<ScooterRealtimeStatus>, private val viewModel: TripReservationViewModel, private val sheetState: MutableState<SpecialAreasState>) : Function0<Unit> {
    override fun invoke() {
        // On this path the action waits inside EnterManualCode, so the view model is not called
        // here.
        if (zoneId != null) {
            dialogState.value = ScooterRealtimeStatus.EnterManualCode(
                zoneId,
                CompanyZoneLegReserveAction.PauseTrip
            )
        } else {
            viewModel.onReserveAction(CompanyZoneLegReserveAction.PauseTrip)
        }
        // This runs after either branch, so the pause dialog always closes.
        sheetState.value = SpecialAreasState.None
    }
}
