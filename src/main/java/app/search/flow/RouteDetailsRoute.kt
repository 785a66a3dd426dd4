/*
 * Composes the route detail screen from arguments held in the shared saved state and wires its
 * callbacks to navigation actions. The arguments are removed from savedState once and remembered.
 * The back, filter, search-destination, services-updates and timetable callbacks are all built on
 * the same navigator. The last two of these also write to savedState before navigating.
 */
package app.search.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedContentScope
import features.Feature
import androidx.fragment.app.FragmentActivity
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.transit.RouteDetailArgs
import androidx.navigation.NavBackStackEntry
import app.routedetail.RouteDetailScreen
import app.snackbar.SnackbarsHostState
import app.transit.routedetail.DismissRef
import kotlinx.coroutines.CoroutineScope

public class RouteDetailsRoute(
    public val host: CoroutineScope,
    public val routeDestinations: List<Feature>,
    public val fragment: FragmentActivity,
    public val dependencies: SnackbarsHostState,
    public val navigator: NavigationHandler,
    public val savedState: NavStateViewModel,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // A missing entry, or a value of another type, gives null. remember keeps the first
        // removed value across recompositions, where a fresh remove would return nothing.
        val routeDetailArgs = remember { savedState.entries.remove("routeDetailsArgs") as? RouteDetailArgs }
        val dismissRef = DismissRef(navigator)
        // The supported routes' and the map's actions (NavigateTripAction, NavigateMapAction) name routes this NavRoute doesn't hold.
        val compoundRef1 = NavigateFilterAction(navigator)
        // Stores the chosen coordinate under searchDestination before opening the search screen
        // route.
        val searchDestinationAction = SearchDestinationAction(savedState, navigator)
        val compoundRef3 = NavigateOverviewAction(navigator)
        val timetableStopAction = TimetableStopAction(savedState, navigator)
        RouteDetailScreen(routeDetailArgs = routeDetailArgs, host = host, routeDestinations = routeDestinations, fragment = fragment, dependencies = dependencies, onBack = dismissRef, navigateFilterReference = compoundRef1, searchDestinationAction = searchDestinationAction, onNavigateToServicesUpdates = compoundRef3, navigateToTimetableReference = timetableStopAction)
    }
}
