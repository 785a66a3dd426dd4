/*
 * Renders the flight search screen for the airport company zone named in the back stack arguments,
 * aiming at a destination coordinate taken from the shared navigation state under
 * "searchDestination". The back, select-flight and flight-selected callbacks are small objects
 * bound to the same navigator and state holder. Choosing a flight writes a destination and flight
 * back into that shared map and opens search. When the zone id or the coordinate is missing, the
 * screen navigates up instead of rendering.
 */
package app.search.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.airport.ui.FlightSearchScreen
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.snackbar.SnackbarsHostState

class CompanyZoneMapComposable(
    private val flightSearch: SnackbarsHostState,
    private val navigator: NavigationHandler,
    private val stateHolder: NavStateViewModel,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val arguments = backStackEntry.arguments
        val companyZoneId =
            arguments?.getString(NavArg.companyZoneId.key)?.let(::CompanyZoneId)
        // The key is removed inside remember, so it is consumed on first composition and
        // recompositions reuse the remembered value; a missing key or a non-Coordinate value gives
        // null.
        val destination = remember { stateHolder.entries.remove("searchDestination") as? Coordinate }

        if (companyZoneId != null && destination != null) {
            FlightSearchScreen(
                snackbarsHostState = flightSearch,
                airportCompanyZoneId = companyZoneId.value,
                coordinate = destination,
                onBack = FlightSearchUpReference(navigator),
                onSelectFlight = FlightSearchToMainReference(navigator),
                onFlightSelected =
                    FlightDestinationSelectedLambda(
                        stateHolder,
                        navigator,
                    ),
            )
        } else {
            // Run once as an effect, so recompositions do not navigate up again.
            LaunchedEffect(Unit) {
                navigator.up()
            }
        }
    }
}
