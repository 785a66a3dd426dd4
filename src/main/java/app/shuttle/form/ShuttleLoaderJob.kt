/*
 * Loads shuttle pick-up locations through loadZone with TransportType.Shuttle. On success it
 * stores them in the current FormState. On failure it switches to TryAgainState. Other results
 * change nothing.
 */
package app.shuttle.form

import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.TransportType

class ShuttleLoaderJob(
    private val viewModel: PassengerSelectionViewModel
) {
    suspend operator fun invoke() {
        when (val result = viewModel.shuttleRepository.loadZone(TransportType.Shuttle)) {
            is Resource.Success -> {
                val data = result.data
                // A state other than FormState is replaced by a new FormState holding only the
                // locations, so any other fields it had are dropped.
                viewModel.updateState { current ->
                    if (current is ShuttleFormState.FormState) {
                        current.copy(pickUpLocations = data)
                    } else ShuttleFormState.FormState(pickUpLocations = data)
                }
            }
            is Resource.Failure -> {
                val error = result.error
                viewModel.emitState(ShuttleFormState.TryAgainState)
            }
            else -> Unit
        }
    }
}
