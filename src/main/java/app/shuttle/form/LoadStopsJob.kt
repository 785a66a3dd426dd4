/*
 * Checkout step that marks the checkout state as loading, then calls getTravelCardBalance with the
 * route and zone ids. Success moves the screen to PurchaseConfirmationState. Failure clears the
 * loading flag and emits a ReserveError effect carrying the error. Any other result leaves the
 * loading flag set.
 */
package app.shuttle.form

import app.meep.domain.common.state.Resource

class LoadStopsJob(
    private val viewModel: PassengerSelectionViewModel,
    private val routeId: String,
    private val zoneId: String
) {
    suspend operator fun invoke() {
        // Precondition: the current state must be a CheckOutState, because the cast here fails for
        // any other state.
        viewModel.updateState { state ->
            (state as ShuttleFormState.CheckOutState).copy(isLoading = true)
        }
        when (val result = viewModel.resourceProvider.service.getTravelCardBalance(routeId, zoneId)) {
            is Resource.Success -> {
                viewModel.emitState(ShuttleFormState.PurchaseConfirmationState)
            }
            is Resource.Failure -> {
                val error = result.error
                viewModel.updateState { state ->
                    (state as ShuttleFormState.CheckOutState).copy(isLoading = false)
                }
                viewModel.emitCommand(ShuttleFormEffect.ReserveError(error))
            }
            else -> Unit
        }
    }
}
