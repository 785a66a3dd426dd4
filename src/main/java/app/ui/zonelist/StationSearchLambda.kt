package app.ui.zonelist

import androidx.compose.runtime.MutableState
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction
import app.meep.tripcontrol.TripReservationViewModel

// Ends the trip at the station with the given id
fun endTripAtStation(viewModel: TripReservationViewModel): (String) -> Unit =
    { stationId: String ->
        viewModel.performReserveAction(CompanyZoneLegReserveAction.EndTrip, stationId)
    }

/**
 * Returns a lambda that writes into the given state, so callers can pass a plain Boolean callback.
 */
fun booleanStateSetter(state: MutableState<Boolean>): (Boolean) -> Unit =
    { state.value = it }
