/*
 * Reacts to one trip-status resource. A success hands its data to the view model, loading is
 * ignored, and a failure schedules a delayed command-flow signal.
 */
package app.meep.tripcontrol

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.tripplan.TripStatusWithActions
import kotlinx.coroutines.launch

class ResourceStateHandler(
    private val viewModel: TripReservationViewModel
) : suspend (Resource<Error, TripStatusWithActions>) -> Unit {

    override suspend operator fun invoke(
        status: Resource<Error, TripStatusWithActions>
    ) {
        when (status) {
            is Resource.Loading -> {}
            is Resource.Success -> viewModel.handleTripStatus(status.data)
            is Resource.Failure -> {
                // Launched in the view model's scope so that DelayedEmitter's fifteen-second wait
                // does not suspend this handler.
                viewModel.viewModelScope.launch {
                    DelayedEmitter(true, viewModel).invoke()
                }
            }
        }
    }
}
