/*
 * Drives the route search and door-to-gate view models from Koin, checking what a destination pick
 * produces. Each test stores the Madrid locale first and then builds its view models with
 * parametersOf. The first test subscribes to the command flows before acting and waits for the
 * first command. It chains the two view models: the zone id carried by the DoorToGate command
 * builds the door-to-gate view model, which then looks up a flight number. The second test reads
 * state instead of commands.
 */
package app.flight.search

import androidx.lifecycle.viewModelScope
import app.auth.UserProfileStore
import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import app.search.ui.ActionType
import app.search.ui.ResolveDestinationZoneAction
import app.search.ui.RouteSearchViewModel
import app.search.ui.SetOriginClearingDestinationLambda
import app.start.awaitOnMain
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** The route search's destination pick (as its place search hands it over): the airport opens door to gate, whose flight answers. */
@RunWith(RobolectricTestRunner::class)
class AirportDestinationTest {
    @Test
    fun theAirportAsDestinationOpensDoorToGateWhereAFlightIsFound() {
        val koin = GlobalContext.get()
        // The locale is stored before any view model is taken from Koin, and runBlocking waits for
        // the suspending update to finish.
        runBlocking { koin.get<UserProfileStore>().updateLocale("MADRID") }
        val teatroReal = Coordinate(40.4184, -3.7112)
        val search: RouteSearchViewModel = koin.get { parametersOf(teatroReal, null, null) }
        val commands = mutableListOf<ActionType>()
        // The collector is launched before the destination is resolved, so a command emitted
        // during resolution lands in commands.
        search.viewModelScope.launch { search.command.collect { commands += it } }

        val terminal = Coordinate(40.4915, -3.5935)
        runBlocking { ResolveDestinationZoneAction(search, Place(primaryAddress = "Aeropuerto Barajas T4", coordinate = terminal))(this) }
        // The cast fails the test if the first command is any other ActionType.
        val doorToGate = awaitOnMain { commands.firstOrNull() } as ActionType.DoorToGate
        assertEquals("26", doorToGate.airportCompanyZoneId.value)

        // The door-to-gate screen's view model for that zone: the flight number finds the flight.
        val gate: DoorToGateViewModel = koin.get { parametersOf(doorToGate.airportCompanyZoneId, terminal) }
        val found = mutableListOf<FlightSearchNavigation>()
        // As above, the collector runs before loadFlight so the navigation it triggers is
        // recorded.
        gate.viewModelScope.launch { gate.command.collect { found += it } }
        gate.loadFlight("IB3166")
        val flight = (awaitOnMain { found.firstOrNull() } as FlightSearchNavigation.NavigateToSearch).flight
        assertEquals("London Heathrow", flight.airportToName)
    }

    /** An address away from any zone becomes the destination and the origin, another address, stays (neither has an id). */
    @Test
    fun anAddressAsDestinationKeepsTheOriginAddress() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<UserProfileStore>().updateLocale("MADRID") }
        val search: RouteSearchViewModel = koin.get { parametersOf(null, null, null) }
        val origin = Place(fullAddress = "Plaza de Isabel II, Madrid", coordinate = Coordinate(40.4184, -3.7112))
        // The origin is set before the destination is resolved, so the check below shows that
        // resolution left it in place.
        search.updateState(SetOriginClearingDestinationLambda(origin))
        val destination = Place(fullAddress = "Puerta del Sol, Madrid", coordinate = Coordinate(40.4169, -3.7035))
        runBlocking { ResolveDestinationZoneAction(search, destination)(this) }
        // Comparing a pair checks origin and destination in one assertion, each against the Place
        // passed in.
        assertEquals(origin to destination, search.state.value.origin to search.state.value.destination)
    }
}
