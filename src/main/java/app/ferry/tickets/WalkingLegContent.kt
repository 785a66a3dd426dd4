/*
 * Reserves a product for a passenger through the view model's repository. It shows Loading while
 * the call runs and reports the outcome as a command.
 */
package app.ferry.tickets

import app.meep.domain.common.state.Resource

private suspend fun WalkingLegContent(
    passengerId: String?,
    productId: String?,
    tripSearchViewModel: TripSearchViewModel
) {
    // If either id is missing, nothing happens, not even a state change.
    if (passengerId == null || productId == null) return

    tripSearchViewModel.updateState { PassengerLoadState.Loading }
    val purchase = tripSearchViewModel.availabilityRepository.reserve(
        productId = productId,
        userIdentityId = passengerId
    )

    when (purchase) {
        is Resource.Success -> {
            tripSearchViewModel.emitCommand(TripSearchViewModel.Command.SuccessPurchase)
        }

        is Resource.Failure -> {
            // On failure the state goes back to Idle before the error command is emitted. On
            // success, or on a Loading result, the state stays Loading.
            tripSearchViewModel.updateState { PassengerLoadState.Idle }
            tripSearchViewModel.emitCommand(TripSearchViewModel.Command.ErrorCommand(purchase.error))
        }

        is Resource.Loading -> {
        }
    }

}
