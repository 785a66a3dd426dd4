/*
 * Handles a tapped reserve action in two passes. The first pass forwards trip-lifecycle actions to
 * the reserve controller. The second pass picks the follow-up: pausing only switches the screen
 * state, actions that need the sharing lock code open a manual-code status carrying that code, and
 * all other actions go straight to the view model.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.ColumnScope
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction
import app.meep.domain.models.reserve.isSharingLockCodeNeeded
import app.tracking.events.ReserveController

class ReserveActionHandler(
    private val navigator: ReserveController,
    private val sharingLockCode: String,
    private val sheetScope: ColumnScope,
    private val screenState: MutableState<SpecialAreasState>,
    private val actionState: MutableState<ScooterRealtimeStatus>,
    private val viewModel: TripReservationViewModel
) : (CompanyZoneLegReserveAction) -> Unit {

    override fun invoke(action: CompanyZoneLegReserveAction) {
        when (action) {
            CompanyZoneLegReserveAction.CancelTrip -> navigator.perform(ReserveController.Action.CANCEL)
            CompanyZoneLegReserveAction.ResumeTrip -> navigator.perform(ReserveController.Action.RESUME)
            CompanyZoneLegReserveAction.PauseTrip -> navigator.perform(ReserveController.Action.PAUSE)
            CompanyZoneLegReserveAction.EndTrip -> navigator.perform(ReserveController.Action.FINISH)
            CompanyZoneLegReserveAction.StartTrip -> navigator.perform(ReserveController.Action.START)
            // OpenTripHelmet and Unknown map to no controller action, but they still pass through
            // the second when below.
            CompanyZoneLegReserveAction.OpenTripHelmet,
            CompanyZoneLegReserveAction.Unknown -> null
        }

        when (action) {
            // Pause is matched before the lock-code check, so here it never reaches the view model
            // or a manual-code status.
            CompanyZoneLegReserveAction.PauseTrip -> {
                screenState.value = SpecialAreasState.PauseTrip
            }

            else -> when (val code = if (action.isSharingLockCodeNeeded()) sharingLockCode else null) {
                null -> viewModel.onReserveAction(action = action)
                else -> actionState.value = when (action) {
                    // Ending a trip uses its own manual-code state with needToStartCountdown fixed
                    // to true; other actions carry the action along with the code.
                    CompanyZoneLegReserveAction.EndTrip -> ScooterRealtimeStatus.EnterManualCodeToEndTrip(
                        code = code,
                        needToStartCountdown = true
                    )

                    else -> ScooterRealtimeStatus.EnterManualCode(
                        code = code,
                        action = action
                    )
                }
            }
        }
    }
}
