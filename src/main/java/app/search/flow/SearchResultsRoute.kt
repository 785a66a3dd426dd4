/*
 * A composable route that renders HomeSearchScreen from values that other actions left in the
 * shared NavStateViewModel. On its first composition it takes the searchOrigin, searchDestination,
 * flight and retrySearch entries out of the state holder, so each hand-off is used once. It passes
 * them to the screen together with an offline flag and the snackbar host. It also passes handlers
 * built on the same stateHolder and navigator, so any later navigation from the screen writes to
 * the same shared state.
 */
package app.search.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.coordinate.Coordinate
import app.search.ui.HomeSearchScreen
import app.snackbar.SnackbarsHostState
import app.settings.AppConfiguration

internal class SearchResultsRoute(
    private val searchState: AppConfiguration,
    private val navigator: NavigationHandler,
    private val mapState: SnackbarsHostState,
    private val stateHolder: NavStateViewModel,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // remember runs the remove only on the first composition. Without it, a recomposition
        // would find the key already gone and get null. A missing key, or a value of another type,
        // also gives null through as?.
        val searchOrigin =
            remember {
                stateHolder.entries.remove("searchOrigin") as? Coordinate
            }
        val searchDestination =
            remember {
                stateHolder.entries.remove("searchDestination") as? Coordinate
            }
        val trackingFlight =
            remember {
                stateHolder.entries.remove("flight") as? Flight
            }
        // This defaults to false when retrySearch is missing or is not a Boolean.
        val shouldRetry =
            remember {
                stateHolder.entries.remove(
                    "retrySearch",
                ) as? Boolean ?: false
            }
        HomeSearchScreen(
            enabled = !searchState.isOffline,
            snackbarsHostState = mapState,
            origin = searchOrigin,
            destination = searchDestination,
            flight = trackingFlight,
            shouldRefresh = shouldRetry,
            backNavigation = navigator::up,
            airportResult =
                AirportSearchResultHandler(
                    navStateViewModel = stateHolder,
                    navigator = navigator,
                ),
            itineraryOrigin =
                ItineraryOriginHandler(
                    navStateViewModel = stateHolder,
                    navigator = navigator,
                ),
            navigateToRoutes = NavigateToRoutesAction(navigator = navigator),
            submitInfo = SearchInformationSubmitHandler(stateHolder, navigator),
            secondaryNavigation = NavigateToShuttleAction(navigator = navigator),
            infoAlt = SearchInformationVtcHandler(stateHolder, navigator),
        )
    }
}
