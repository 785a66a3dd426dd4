/*
 * Start-up step run from the view model's init on its IO scope: a true result from the gateway's
 * removeFavorite submits the selection, otherwise the screen switches to onboarding and
 * deleteDocument runs.
 */
package app.shuttle.form

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitializeJob(private val viewModel: PassengerSelectionViewModel) {

    suspend operator fun invoke() {
        if (viewModel.passengerRepository.gateway.removeFavorite()) {
            viewModel.submitSelection()
        } else {
            // The state is emitted on the main dispatcher; deleteDocument then runs after the
            // switch, back on the caller's context.
            withContext(Dispatchers.Main) {
                viewModel.emitState(ShuttleFormState.OnBoardingState)
            }
            viewModel.passengerRepository.gateway.deleteDocument()
        }
    }
}
