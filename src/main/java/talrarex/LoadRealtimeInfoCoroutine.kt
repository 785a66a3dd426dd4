/*
 * Starts observing realtime parking info for a reservation and copies each successful result into
 * the view model's state. The returned job is kept on the view model, so repeated calls while it
 * runs do nothing. Only automatic-booking parking legs with a token are observed.
 */
package talrarex

import app.meep.domain.common.state.Resource
import app.meep.domain.models.parking.ItineraryLegResource
import app.meep.domain.models.parking.ParkingSubType
import app.meep.domain.models.reserve.ReserveToken
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun loadRealtimeInfo(viewModel: ParkingInfoViewModel, reserveToken: ReserveToken?, resource: ItineraryLegResource?) {
    // Only start observing when no observation is currently running
    if(viewModel.loadJob?.isActive != true) {
        // A null token skips everything, so no job is stored and a later call can try again.
        reserveToken?.run {
            // A null resource, a null parking service or any other subtype falls to the empty
            // branch and starts nothing.
            when(resource?.parkingService?.parkingSubType) {
                ParkingSubType.BOOKING_AUTOMATIC -> {
                    // Only Success results reach the state, so other results leave isLoading true.
                    // The job from launchIn is what the guard checks on the next call.
                    viewModel.loadJob = viewModel.realtimeService.reservations.observeParkingInfoByName(reserveToken.value)
                        .onEach { result ->
                            (result as? Resource.Success)?.let { success ->
                                viewModel.updateState { state ->
                                    state.copy(isLoading = false, talraRexInfo = success.data)
                                }
                            }
                        }
                        .launchIn(viewModel.ioCoroutineScope)
                }
                else -> {}
            }
        }
    }
}
