/*
 * Sets the cancel-loading flag, then loads from the reserve repository with the view model's
 * reserve token. Success, or a failure with an empty body, emits the trip-finished effect. Any
 * other failure clears the loading flag and emits a cancel-trip error effect carrying the error.
 */
package app.meep.map

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource

internal class SubmitResourceHandler(private val viewModel: RealtimeScreenViewModel) {
    suspend operator fun invoke() {
        // The flag is raised before the request, so the UI shows loading while it suspends.
        viewModel.updateState(SetLoadingReducer)
        viewModel.reserveRepository
            .load(
                viewModel.reserveToken,
            ).also { resource ->
                if (resource is Resource.Loading) return@also

                if (resource is Resource.Success) {
                    viewModel.emitCommand(MapEffect.TripFinishedEffect)
                } else if (resource is Resource.Failure) {
                    val error = resource.error
                    // An empty-body failure is handled the same way as success.
                    if (error is Error.EmptyBody) {
                        viewModel.emitCommand(MapEffect.TripFinishedEffect)
                        return@also
                    }

                    viewModel.updateState(SetErrorReducer)
                    viewModel.emitCommand(MapEffect.CancelTripErrorEffect(error = error))
                }
            }
    }
}
