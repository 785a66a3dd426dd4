/*
 * When invoked, registers five favourites destinations on a navigation graph. Screens hand data to
 * the next destination by putting it into viewModel.navStateViewModel.entries under a string key
 * and then navigating. The jalveNiaDetail destination removes its value again, and
 * favouriteSelvoRo and transitRoute are reached only after "resourceItem" or "routeDetailsArgs"
 * has been written. Because the class is a (NavGraphBuilder) -> Unit, an instance can be passed
 * wherever a graph-building lambda is expected.
 */
package favourites.nav

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentManager
import app.favourites.model.JalveNiaUI
import app.meep.common.models.favourites.FavouriteTab
import app.meep.domain.models.MeepResource
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.transit.RouteDetailArgs
import app.startup.AccountViewModel
import jalvenia.JalveNiaScreen
import favourites.FavouritesScaffold
import app.ui.zonelist.FavouriteRoutesScreen
import app.stops.ui.FavouriteStopsScreen
import features.Feature
import app.meep.deeplink.composable
import app.meep.deeplink.NavRoute.FeatureRoute
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.NavRoute.ScreenRoute
import androidx.navigation.NavGraphBuilder as NavStateGraphBuilder

/**
 * Adds the favourites destinations to a navigation graph.
 */
class NavGraphBuilder(
    private val repository: NavStateViewModel,
    private val navController: NavigationHandler,
    private val fragment: FragmentManager,
    private val viewModel: AccountViewModel,
    private val tabs: List<Feature>
) : (NavStateGraphBuilder) -> Unit {

    override fun invoke(graph: NavStateGraphBuilder) {
        graph.composable(FeatureRoute.favourites) { backStackEntry ->
            val arguments = backStackEntry.arguments
            // An argument that is not a FavouriteTab name, or a missing argument, gives null.
            val selectedTab = arguments?.getString(NavArg.selectedTab.key)?.let { name ->
                FavouriteTab.values().firstOrNull { it.name == name }
            }
            // The callbacks are positional: up, navigation to addFavouriteRoute and to
            // addFavouriteStop, and then three callbacks that each store a value before
            // navigating, so the value is in place before the destination opens.
            FavouritesScaffold(
                viewModel.snackbarsHostState,
                selectedTab,
                navController::up,
                { navController.navigate(FeatureRoute.addFavouriteRoute) },
                { navController.navigate(FeatureRoute.addFavouriteStop) },
                { jalveNia: JalveNiaUI ->
                    viewModel.navStateViewModel.entries.put("jalveNiaUI", jalveNia)
                    navController.navigate(FeatureRoute.jalveNiaDetail)
                },
                { transit: MeepResource.Item.Single.Transit ->
                    viewModel.navStateViewModel.entries.put("resourceItem", transit)
                    navController.navigate(FeatureRoute.favouriteSelvoRo)
                },
                { routeDetailArgs: RouteDetailArgs ->
                    viewModel.navStateViewModel.entries.put("routeDetailsArgs", routeDetailArgs)
                    navController.navigate(ScreenRoute.transitRoute)
                }
            )
        }
        graph.composable(FeatureRoute.jalveNiaDetail) {
            // remember keeps the removed value across recompositions; without it, the next
            // recomposition would remove again, get null and fall into the up branch.
            val jalveNia = remember {
                viewModel.navStateViewModel.entries.remove("jalveNiaUI") as? JalveNiaUI
            }
            // Null here covers both a missing entry and a value that is not a JalveNiaUI, since
            // the cast uses as?.
            jalveNia?.let {
                // The back callback goes to bottomNavCommandHandler, not navController, unlike the
                // other destinations here; the coordinate callback does the same as
                // SetSearchOriginLambda.
                JalveNiaScreen(
                    it,
                    fragment,
                    viewModel.bottomNavCommandHandler::up,
                    { destinationCoordinate: Coordinate ->
                        viewModel.navStateViewModel.entries.put("searchDestination", destinationCoordinate)
                        navController.navigate(ScreenRoute.search)
                    }
                )
            } ?: LaunchedEffect(Unit) {
                // Nothing to show: leave the destination
                navController.up()
            }
        }
        // This destination is entered after the favourites or addFavouriteStop callbacks put
        // "resourceItem"; ResourceItemRouteContent receives all five of this builder's
        // dependencies.
        graph.composable(FeatureRoute.favouriteSelvoRo) {
            ResourceItemRouteContent(
                repository,
                navController,
                fragment,
                viewModel,
                tabs
            )
        }
        // Same "routeDetailsArgs" handoff as the favourites destination's last callback.
        graph.composable(FeatureRoute.addFavouriteRoute) {
            FavouriteRoutesScreen(
                navController::up,
                { routeDetailArgs: RouteDetailArgs ->
                    viewModel.navStateViewModel.entries.put("routeDetailsArgs", routeDetailArgs)
                    navController.navigate(ScreenRoute.transitRoute)
                }
            )
        }
        // Reuses the "resourceItem" handoff to favouriteSelvoRo, as the favourites destination
        // does.
        graph.composable(FeatureRoute.addFavouriteStop) {
            FavouriteStopsScreen(
                viewModel.snackbarsHostState,
                navController::up,
                { transit: MeepResource.Item.Single.Transit ->
                    viewModel.navStateViewModel.entries.put("resourceItem", transit)
                    navController.navigate(FeatureRoute.favouriteSelvoRo)
                }
            )
        }
    }
}
