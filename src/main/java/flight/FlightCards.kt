package flight

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import airport.FlightItem
import app.meep.domain.models.airport.Flight

/**
 * The itinerary footer's flight card (written from its caller, itinerary.ui.itineraryFooter): the
 * flight's destination, times and company, as airport.FlightItem draws it.
 */
object FlightCards {
    @Composable
    fun flightCard(modifier: Modifier, flight: Flight, hideCompanyName: Boolean = false) =
        FlightItem(modifier, flight, hideCompanyName)
}
