/*
 * A callback that writes the chosen flight into Compose state, so readers of that state recompose
 * with it.
 */
package app.airport.ui

import androidx.compose.runtime.MutableState
import app.meep.domain.models.airport.Flight

class SetSelectedFlightLambda(
    val selectedFlight: MutableState<Flight?>
) : Function1<Flight, Unit> {
    override fun invoke(flight: Flight) {
        selectedFlight.value = flight
    }
}
