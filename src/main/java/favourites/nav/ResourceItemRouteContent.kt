package favourites.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentManager
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.MeepResource
import app.startup.AccountViewModel
import features.Feature
import app.stops.ui.showSelreNo

/**
 * A favourite stop's detail (FeatureRoute.favouriteSelvoRo; written from its caller, the favourites graph): the stop
 * handed on under "resourceItem" on its map (app.stops.ui.showSelreNo over StopMapViewModel) with the stop's sheet
 * (selvoro.TransitStopBottomSheet over SelvoRoViewModel: its name, lines and next departures), each callback the
 * graph's lambda of its place (callbacks.*). With no stop handed on, the destination is left.
 */
@Composable
fun ResourceItemRouteContent(
    repository: NavStateViewModel,
    navController: NavigationHandler,
    fragment: FragmentManager,
    viewModel: AccountViewModel,
    tabs: List<Feature>,
) {
    val transit = remember { repository.entries["resourceItem"] as? MeepResource.Item.Single.Transit }
    if (transit == null) {
        LaunchedEffect(Unit) { navController.up() }
        return
    }
    showSelreNo(
        transit, tabs, fragment, viewModel.snackbarsHostState, navController::up,
        OpenTimetableLambda(navController), OpenRouteLambda(navController), SetSearchOriginLambda(navController, viewModel),
        OpenSearchLambda(navController), SetTimetableStopLambda(repository, navController),
        RouteDetailArgsSink(repository, navController),
    )
}
