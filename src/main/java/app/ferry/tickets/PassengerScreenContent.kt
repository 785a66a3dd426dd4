/*
 * Wraps the passenger card content in an AppCard and passes all four arguments through unchanged.
 */
package app.ferry.tickets

import androidx.compose.runtime.Composable
import app.meep.domain.models.Passenger
import app.meep.domain.models.PassengerOptions
import ui.AppCard

@Composable
private fun PassengerScreenContent(
    passengers: List<Passenger>,
    initialPassengers: List<PassengerOptions>,
    updatedPassengers: List<PassengerOptions>,
    onPassengersUpdated: (List<PassengerOptions>) -> Unit
) {
    AppCard {
        PassengerCardContent(
            passengers,
            initialPassengers,
            updatedPassengers,
            onPassengersUpdated
        )
    }
}
