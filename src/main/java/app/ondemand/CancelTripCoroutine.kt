/*
 * Cancels the reservation for the current reserve token while flagging the cancel as loading, then
 * emits a success or failure effect for the screen to act on.
 */
package app.ondemand

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource

internal suspend fun TripTrackingViewModel.cancelTrip() {
    updateState { state -> state.copy(isCancelLoading = true) }
    val resource = cancelTripUseCase.cancelReserve(companyZoneLegReserveToken.value)
    if (resource is Resource.Success<Unit>) {
        emitCommand(TripCancelEffect.CancellationSucceeded)
    } else if (resource is Resource.Failure<Error>) {
        val error = resource.error
        // An EmptyBody failure still counts as a successful cancellation.
        if (error is Error.EmptyBody) {
            emitCommand(TripCancelEffect.CancellationSucceeded)
        } else {
            emitCommand(TripCancelEffect.CancellationFailed(error))
        }
        updateState { state -> state.copy(isCancelLoading = false) }
    }
}
