/*
 * Runs one leg reservation with the view model's reserve token and maps the single Resource result
 * onto the cancellation loading flag and navigation. The nested objects are state-to-state
 * functions passed to updateState, so each branch changes only loadingCancellation.
 */
package app.meep.vtc

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource

internal class ResourceUpdateCoroutine(private val viewModel: TripPlanViewModel) {

    object SetCancellationLoading : (VtcRealtimeState) -> VtcRealtimeState {
        override fun invoke(state: VtcRealtimeState): VtcRealtimeState {
            return state.copy(loadingCancellation = true)
        }
    }

    object ClearCancellationLoading : (VtcRealtimeState) -> VtcRealtimeState {
        override fun invoke(state: VtcRealtimeState): VtcRealtimeState {
            return state.copy(loadingCancellation = false)
        }
    }

    object ClearCancellationOnFailure : (VtcRealtimeState) -> VtcRealtimeState {
        override fun invoke(state: VtcRealtimeState): VtcRealtimeState {
            return state.copy(loadingCancellation = false)
        }
    }

    suspend fun execute() {
        val pricingChoice = viewModel.zoneRepository.reserveLeg(viewModel.companyZoneLegReserveToken)
        when (pricingChoice) {
            is Resource.Loading -> {
                // Loading sets the flag to true and emits no command.
                viewModel.updateState(SetCancellationLoading)
            }
            is Resource.Success<*> -> {
                pricingChoice.data
                viewModel.updateState(ClearCancellationLoading)
                // Success clears the flag before NavigateUp is emitted.
                viewModel.emitCommand(VtcCommand.NavigateUp)
            }
            is Resource.Failure<*> -> {
                val err = pricingChoice.error
                viewModel.updateState(ClearCancellationOnFailure)
                // Only an EmptyBody error navigates up. Any other failure keeps the current screen
                // with the flag cleared.
                if (err is Error.EmptyBody) {
                    viewModel.emitCommand(VtcCommand.NavigateUp)
                }
            }
        }
    }
}
