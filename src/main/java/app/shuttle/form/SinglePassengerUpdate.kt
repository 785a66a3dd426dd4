/*
 * Switches the captured booking to a single trip and clears its arrival, which
 * ReserveTripCoroutine would otherwise pass on to planTrips.
 */
package app.shuttle.form

import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState
import app.booking.JourneyLegType

class SinglePassengerUpdate( private val onChange: (BookingUiState) -> Unit,  private val state: BookingUiState) : () -> Unit {
     override fun invoke() {
        onChange(state.copy(  journeyLegType = JourneyLegType.SINGLE, arrival = null, ))
    }
}
