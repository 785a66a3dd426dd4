package app.airport.ui

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.start.awaitOnMain
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** The airport's flight list: its destinations, the day's flights to one, a flight confirmed opens the route search. */
@RunWith(RobolectricTestRunner::class)
class FlightSearchViewModelTest {
    @Test
    fun aDestinationsFlightIsConfirmedAndOpensTheSearch() {
        val terminal = Coordinate(40.4915, -3.5933)
        val viewModel: FlightSearchViewModel = GlobalContext.get().get { parametersOf(CompanyZoneId("4"), terminal) }
        val commands = mutableListOf<SearchEffect>()
        viewModel.viewModelScope.launch { viewModel.command.collect { commands += it } }

        val airports = awaitOnMain { (viewModel.state.value as? FlightSearchState.SearchDestination)?.destinations?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("LHR", "CDG"), airports.map { it.airportId.id })
        viewModel.selectDestination(airports.first())
        viewModel.searchFlights()
        val flights = awaitOnMain { (viewModel.state.value as? FlightSearchState.SearchFlights)?.takeUnless { it.isLoading }?.flights }
        assertEquals(listOf("IB3166"), flights.keys.map { it.flightNumberReference.numberReference })

        viewModel.toggleFlight(flights.keys.first())
        val selected = (viewModel.state.value as FlightSearchState.SearchFlights).selectedFlights
        viewModel.confirmFlight(selected.single())
        val opened = awaitOnMain { commands.firstOrNull() } as SearchEffect.NavigateToSearch
        assertEquals(terminal, opened.searchDestination)
        assertEquals("LHR", opened.flight.iatAirportTo)
        // Back from the flights goes to the destination step with its airport still picked.
        viewModel.onBackPressed {}
        assertEquals("LHR", (viewModel.state.value as FlightSearchState.SearchDestination).selectedDestination?.airportId?.id)
    }
}
