/*
 * Plans the return shuttle leg and merges it with the outbound booking before checkout. It runs
 * after ReserveTripCoroutine has planned the outbound leg and set the loading flag, and it
 * receives that leg's pre-reserve token. The request departs at the booking's arrival time with
 * the stops swapped, going from drop-off back to pick-up. On success the outbound price stays in
 * price, the return plan fills returnStartTimeRange and returnPrice, and its token replaces the
 * outbound one. The form then clears loading, stacks the state and emits CheckOutState.
 */
package app.shuttle.form

import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.paymentmethod.travelCard.PreReserveToken
import app.meep.domain.models.resource.toPlace
import app.shuttle.form.ShuttleFormState.CheckOutState
import app.shuttle.form.ShuttleFormState.FormState
import app.shuttle.form.ShuttleFormEffect.MultiPlanError

internal object ReserveTripWithTokenCoroutine {
    suspend fun run(
        state: BookingUiState,
        vm: PassengerSelectionViewModel,
        preReserveToken: PreReserveToken
    ) {
        val selectArrival = state.departure
        val selectedReturn = state.arrival
        val selectedDropOffStop = state.dropoffStop
        val selectedPickUpStop = state.pickUpStop
        // The return also needs an arrival time; if any field is missing it clears the loading
        // flag already set and returns.
        if (selectArrival == null
            || selectedPickUpStop == null
            || selectedReturn == null
            || selectedDropOffStop == null
        ) {
            vm.updateState(ReserveTripWithTokenFailed)
            return
        }
        vm.updateState(ReserveTripWithTokenLoadingOn)
        // No arrival bound is passed; the outbound token links the two legs.
        val planTrips = vm.navigator.planTrips(
            TransportType.Shuttle,
            selectedReturn,
            null,
            preReserveToken,
            selectedDropOffStop.toPlace(),
            selectedPickUpStop.toPlace(),
            state.passengerOptions
        )

        when (planTrips) {
            is Resource.Loading -> Unit

            is Resource.Success -> {
                // Only the first plan is used. If there is none, checkout still opens, with a null
                // return time, return price and token.
                val tripData = planTrips.data.firstOrNull()
                val bUpdated = state.copy(
                    departure = selectArrival,
                    returnStartTimeRange = tripData?.startTimeRange,
                    price = state.price,
                    returnPrice = tripData?.price,
                    preReserveToken = tripData?.preReserveToken?.value
                )

                vm.updateState(ReserveTripWithTokenSuccess)
                vm.stackState()
                vm.emitState(CheckOutState(selectedData = bUpdated))

            }

            is Resource.Failure -> {
                // A failure clears loading and reports the error as a MultiPlanError command, and
                // no checkout state is emitted.
                vm.updateState(ReserveTripWithTokenFailed)
                vm.emitCommand(MultiPlanError(planTrips.error))
            }
        }
    }

    private object ReserveTripWithTokenLoadingOn : (ShuttleFormState) -> ShuttleFormState {
        override fun invoke(state: ShuttleFormState): ShuttleFormState {
            return (state as FormState).copy(isLoading = true)
        }
    }

    private object ReserveTripWithTokenSuccess : (ShuttleFormState) -> ShuttleFormState {
        override fun invoke(state: ShuttleFormState): ShuttleFormState {
            return (state as FormState).copy(isLoading = false)
        }
    }

    private object ReserveTripWithTokenFailed : (ShuttleFormState) -> ShuttleFormState {
        override fun invoke(state: ShuttleFormState): ShuttleFormState {
            return (state as FormState).copy(isLoading = false)
        }
    }
}
