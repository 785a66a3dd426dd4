/*
 * Draws one row of the lazy flight list. The item slot gets an index, takes that flight from the
 * filtered list and shows a clickable card. A tap goes through FlightListSelector, which hands
 * back every flight grouped under that flight in the search state.
 */
package app.airport.ui

import app.airport.ui.FlightSearchState.SearchFlights
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.meep.domain.models.airport.Flight
import airport.FlightCard

class FlightItemContent(
    private val flights: List<Flight>,
    private val state: SearchFlights,
    private val onClick: (List<Flight>) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        val flight = flights[index]
        // A card is selected only when it equals the first entry of selectedFlights. It shows the
        // more-flights hint only when its group in state.flights holds two or more flights; a
        // missing group gives false.
        FlightCard.ClickableFlightCard(
            null,
            flight = flight,
            selected = (state.selectedFlights.firstOrNull() == flight),
            hasMoreFlights = state.flights[flight]?.size?.let { it > 1 } ?: false,
            onClick = FlightListSelector(state, onClick)
        )
    }
}
