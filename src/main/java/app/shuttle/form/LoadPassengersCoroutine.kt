/*
 * Loads the shuttle passengers and seeds the form with them. run asks the view model's ticket
 * repository for shuttle passengers. A failure emits TryAgainState. A success applies the
 * LoadPassengersState reducer through updateState, and only afterwards launches loaderJob on the
 * IO scope. The reducer resets the selected booking data to defaults: the first passenger marked
 * isPerson becomes the default passenger option, and the analytics flag picks the leg type.
 */
package app.shuttle.form

import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState
import app.booking.JourneyLegType
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Passenger
import app.meep.domain.models.PassengerOptions
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.toStandardPassengerOptions
import app.shuttle.form.ShuttleFormState.FormState
import kotlinx.coroutines.launch

internal object LoadPassengersCoroutine {
    internal suspend fun run(vm: PassengerSelectionViewModel) {
        val result = vm.ticketRepository(TransportType.Shuttle)

        // A Loading result leaves the state untouched.
        when (result) {
            is Resource.Loading -> Unit

            is Resource.Failure -> {
                vm.emitState(ShuttleFormState.TryAgainState)
            }

            is Resource.Success -> {
                val passengerList = result.data
                vm.updateState(
                    LoadPassengersState(
                        passengerList,vm
                    )
                )
                vm.ioCoroutineScope.launch {
                    vm.loaderJob()
                }
            }
        }
    }

    private class LoadPassengersState(
        private val passengerList: List<Passenger>, private val vm: PassengerSelectionViewModel) :
        (ShuttleFormState) -> ShuttleFormState {
        override fun invoke(state: ShuttleFormState): ShuttleFormState {
            // Example: with passengers [A (isPerson false), B (isPerson true)] the default is [B's
            // standard options]; if no passenger is a person, the default list is empty.
            val pax: PassengerOptions? = passengerList.firstOrNull {
                it.isPerson
            }?.toStandardPassengerOptions()
            val pxDefault = if (pax != null) listOf(pax) else emptyList()
            val journeyLegType = if (vm.analytics.isShuttleBookReturnEnabled()) {
                JourneyLegType.RETURN
            } else {
                JourneyLegType.SINGLE
            }
            // An existing FormState keeps its other fields, such as drop-off locations and the
            // loading flag; any other state is replaced by a fresh FormState.
            return when (state) {
                is FormState -> {
                    state.copy(
                        passengers = passengerList,
                        selectedData = BookingUiState(
                            journeyLegType = journeyLegType,
                            passengerOptions = pxDefault,
                        )
                    )
                }

                else -> FormState(
                    passengers = passengerList,
                    selectedData = BookingUiState(journeyLegType = journeyLegType,passengerOptions = pxDefault)
                )
            }
        }
    }
}
