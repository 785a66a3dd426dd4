/*
 * Exercises DoorToGateViewModel, built from Koin with a company zone id and the terminal
 * coordinate, through one failing and one successful flight lookup. Its command flow is collected
 * before any lookup. The failure shows up only in state.error. The first NavigateToSearch carries
 * the flight found together with the coordinate given at creation.
 */
package app.flight.search

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.start.awaitOnMain
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DoorToGateViewModelTest {
    @Test
    fun aFlightNumberFindsItsFlightAndOpensTheSearchToTheAirport() {
        // Door to gate at the airport's company zone, the airport's terminal as the destination.
        val terminal = Coordinate(40.4915, -3.5933)
        val viewModel: DoorToGateViewModel = GlobalContext.get().get { parametersOf(CompanyZoneId("4"), terminal) }
        val commands = mutableListOf<FlightSearchNavigation>()
        viewModel.viewModelScope.launch { viewModel.command.collect { commands += it } }

        // An unknown flight: the error stays on the form.
        viewModel.loadFlight("XX0000")
        awaitOnMain { viewModel.state.value.error }

        // The error is cleared before the second lookup, so the final assertNull shows the
        // successful load set no error of its own.
        viewModel.clearError()
        viewModel.loadFlight("IB3166")
        val found = awaitOnMain { commands.firstOrNull() } as FlightSearchNavigation.NavigateToSearch
        assertEquals(terminal, found.destinationCoordinate)
        assertEquals("IB3166", found.flight.flightNumberReference.numberReference)
        assertEquals("London Heathrow", found.flight.airportToName)
        assertEquals("T4", found.flight.terminalFrom)
        assertNull(viewModel.state.value.error)
    }
}
