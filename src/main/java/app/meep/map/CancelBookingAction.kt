/*
 * Cancels a booking: it reads the reserve token from a CancelBooking state, starts the cancel
 * request on the view model's IO scope and clears the shared state.
 */
package app.meep.map

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

internal class CancelBookingAction(
    private val viewModel: RealtimeScreenViewModel,
    val state: TripCancellationState,
    private val stateHolder: MutableState<TripCancellationState>
) : () -> Unit {
    override fun invoke() {
        // The cast throws unless state is CancelBooking, so this action may only be invoked while
        // it holds that variant.
        val companyZoneLegReserveToken = (state as TripCancellationState.CancelBooking).companyZoneLegReserveToken
        viewModel.ioCoroutineScope.launch {
            viewModel.cancelReserveRequest(companyZoneLegReserveToken)
        }

        // launch returns at once, so the state resets to None before the cancel request finishes.
        stateHolder.value = TripCancellationState.None
    }
}
