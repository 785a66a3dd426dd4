/*
 * Exposes the flight search screen as a composable function object. It passes the state, the
 * single-flight click handler and the back handler straight to SearchFlightsContent; the composer
 * and change flags go unused.
 */
package app.airport.ui

import app.airport.ui.FlightSearchState.SearchFlights
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.meep.domain.models.airport.Flight

class FlightListScreen(
    private val state: SearchFlights,
    private val onClick: (Flight) -> Unit,
    private val onBack: () -> Unit
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        SearchFlightsContent(state, onClick, onBack)
    }
}
