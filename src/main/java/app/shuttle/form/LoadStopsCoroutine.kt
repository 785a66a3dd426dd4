/*
 * Fetches the drop-off stops for a shuttle route and stores them in the form state. A null route
 * id skips the request and clears the list. A failure emits TryAgainState, and a success writes
 * the returned stops through the LoadStopsSuccess reducer.
 */
package app.shuttle.form

import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.resource.StopResource
import app.shuttle.form.ShuttleFormState.FormState

internal object LoadStopsCoroutine {
    internal suspend fun run(routeId: String?, vm: PassengerSelectionViewModel) {
        if (routeId == null) {
            vm.updateState(LoadStopsEmpty)
            return
        }

        val result = vm.stopRepository.findZone(TransportType.Shuttle, routeId)

        // A Loading result leaves the state untouched.
        when (result) {
            is Resource.Loading -> Unit

            is Resource.Failure -> {
                vm.emitState(ShuttleFormState.TryAgainState)
            }

            is Resource.Success -> {
                val stops = result.data
                vm.updateState(LoadStopsSuccess(stops))
            }
        }
    }

    /**
     * Both reducers in this object expect the current state to be FormState; the cast throws for
     * any other state.
     */
    private class LoadStopsSuccess(private val stops: List<StopResource>) : (ShuttleFormState) -> ShuttleFormState {
        override fun invoke(state: ShuttleFormState): ShuttleFormState {
            return (state as FormState).copy(
                dropoffLocations = stops
            )
        }
    }

    private object LoadStopsEmpty : (ShuttleFormState) -> ShuttleFormState {
        override fun invoke(state: ShuttleFormState): ShuttleFormState {
            return (state as FormState).copy(
                dropoffLocations = emptyList()
            )
        }
    }
}
