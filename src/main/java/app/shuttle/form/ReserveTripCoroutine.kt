/*
 * Plans the outbound shuttle trip from the selected booking and moves the form toward checkout.
 * run does nothing unless the pick-up stop, drop-off stop and departure are all set. It then turns
 * the loading flag on, asks the navigator for shuttle plans and uses only the first plan returned.
 * A single trip copies that plan's time range, token and price into the booking, clears loading,
 * stacks the current state and emits CheckOutState. A return trip instead hands the booking and
 * the outbound token to ReserveTripWithTokenCoroutine, which keeps loading on until the return leg
 * is planned.
 */
package app.shuttle.form

import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState
import app.booking.JourneyLegType
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.resource.toPlace
import app.shuttle.form.ShuttleFormState.CheckOutState
import app.shuttle.form.ShuttleFormState.FormState
import app.shuttle.form.ShuttleFormEffect.MultiPlanError
import kotlinx.coroutines.launch

internal object ReserveTripCoroutine {
    suspend fun run(state: BookingUiState, vm: PassengerSelectionViewModel) {
        val selectedPickUpStop = state.pickUpStop
        val selectedDropOffStop = state.dropoffStop
        val selectArrival = state.departure
        if (selectedPickUpStop == null || selectedDropOffStop == null || selectArrival == null) {
            return
        }
        vm.updateState(ReserveTripLoadingOn)
        // The outbound leg runs from pick-up to drop-off at the departure time, with no
        // pre-reserve token yet.
        val planTrips = vm.navigator.planTrips(
            TransportType.Shuttle,
            selectArrival,
            state.arrival,
            null,
            selectedPickUpStop.toPlace(),
            selectedDropOffStop.toPlace(),
            state.passengerOptions
        )

        when (planTrips) {
            is Resource.Loading -> Unit

            is Resource.Success -> {
                // An empty plan list gives null trip data. A single trip then reaches checkout
                // with a null time range, token and price, while a return trip only clears
                // loading.
                val tripData = planTrips.data.firstOrNull()
                when (state.journeyLegType) {
                    JourneyLegType.SINGLE -> {
                        val bUpdated = state.copy(
                            startTimeRange = tripData?.startTimeRange,
                            preReserveToken = tripData?.preReserveToken?.value,
                            price = tripData?.price
                        )
                        vm.updateState(ReserveTripLoadingOff)
                        vm.stackState()
                        vm.emitState(CheckOutState(selectedData = bUpdated))
                    }

                    JourneyLegType.RETURN -> {
                        val bUpdated = state.copy(
                            startTimeRange = tripData?.startTimeRange,
                            price = tripData?.price
                        )
                        // The way back is planned with the outbound pre-reserve token
                        tripData?.preReserveToken?.let { preReserveToken ->
                            vm.ioCoroutineScope.launch {
                                ReserveTripWithTokenCoroutine.run(
                                    bUpdated, vm, preReserveToken
                                )
                            }
                        } ?: vm.updateState(ReserveTripLoadingOff)
                    }
                }
            }


            is Resource.Failure -> {
                // A failure both clears loading and sends the error as a MultiPlanError command.
                vm.updateState(ReserveTripFailed)
                vm.emitCommand(MultiPlanError(planTrips.error))
            }
        }
    }

    private object ReserveTripLoadingOn : (ShuttleFormState) -> ShuttleFormState {
        override fun invoke(state: ShuttleFormState): ShuttleFormState {
            return (state as FormState).copy(isLoading = true)
        }
    }

    private object ReserveTripLoadingOff : (ShuttleFormState) -> ShuttleFormState {
        override fun invoke(state: ShuttleFormState): ShuttleFormState {
            return (state as FormState).copy(isLoading = false)
        }
    }

    private object ReserveTripFailed : (ShuttleFormState) -> ShuttleFormState {
        override fun invoke(state: ShuttleFormState): ShuttleFormState {
            return (state as FormState).copy(isLoading = false)
        }
    }
}
