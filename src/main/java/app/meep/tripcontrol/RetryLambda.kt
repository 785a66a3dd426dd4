/*
 * Sends the view model's current operationAreas back to updateOperationAreas, then resets the
 * realtime status dialog to Idle.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.MutableState

class RetryLambda(private val viewModel: TripReservationViewModel, private val dialogState: MutableState<ScooterRealtimeStatus>) : Function0<Unit> {
    override fun invoke() {
        viewModel.updateOperationAreas(viewModel.operationAreas)
        dialogState.value = ScooterRealtimeStatus.Idle
    }
}
