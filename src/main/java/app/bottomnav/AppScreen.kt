/*
 * Builds the app's root screen: a column with a navigation host that takes the leftover height
 * and, below it, an animated bottom bar. The host runs on the navigation controller of the account
 * view model's bottom nav command handler. The same handler is handed to every graph builder and
 * is reached by the bar's click handler, so all of them move one shared back stack. The current
 * back stack entry decides both the selected bar item and whether the bar is shown, so any
 * navigation recomposes the bar.
 */
package app.bottomnav

import app.meep.format.rememberTracker
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.navigation
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavItem
import app.meep.deeplink.NavStateViewModel
import favourites.nav.NavGraphBuilder as FavouritesNavGraph
import navgraph.TripsNavGraph
import org.koin.compose.koinInject
import drarador.buildPaymentNavGraph
import app.nav.screens.SettingsNavGraph
import app.search.flow.NavigationGraphBuilder
import app.snackbar.SnackbarsHostState
import app.startup.AccountViewModel
import app.tracking.events.Tracker
import app.parking.vehicles.extractVehicleId

@Composable
fun AppScreen(
    appState: AccountViewModel,
    fragment: FragmentActivity,
    shouldShowOnboarding: Boolean
) {
    // Remembered tracker that the bottom bar's click handler uses to report menu events.
    val tracker: Tracker = rememberTracker()
    // Extra graph contributed through dependency injection.
    val extraNavGraph: (NavGraphBuilder, FragmentActivity, SnackbarsHostState, BottomNavCommandHandler, NavStateViewModel) -> Unit =
        koinInject()
    // The handler's navController runs the host below and is passed on to each graph builder.
    val cardState = appState.bottomNavCommandHandler
    val context = LocalContext.current
    val navController = cardState.navController
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Route used for the bar's selection and visibility. When extractVehicleId yields null, the
    // home item's uri is used, so the bar then treats home as current.
    val currentRoute = extractVehicleId(navBackStackEntry) ?: NavItem.homeItem.navCommand.uri
    // Starts as an empty list, which keeps the bar hidden until the features flow emits a
    // non-empty list.
    val appFeatures by appState.features.collectAsState(initial = emptyList())
    // Kept as State because OpenUrlLambda reads it when a URL is opened, while the graph builders
    // get the value read during this composition.
    val tabsState = appState.tabs.collectAsStateWithLifecycle()

    Column(modifier = Modifier.systemBarsPadding()) {
        // weight(1f) gives the host the column's height that is left after the bar is measured,
        // which keeps the bar at the bottom.
        NavHost(
            navController = navController,
            startDestination = NavRoute.Graph.Home.uri,
            modifier = Modifier.weight(1f),
            enterTransition = EmptyNavHostLambda,
            exitTransition = NavHostLambda
        ) {
            // The home graph starts on the onboarding when it is to be shown, and on the main screen
            // otherwise.
            navigation(
                startDestination = if (shouldShowOnboarding) NavRoute.ScreenRoute.onboarding.uri else NavRoute.PlainRoute.homeNavigation.uri,
                route = NavRoute.Graph.Home.uri,
                builder = NavigationGraphBuilder(
                    cardState,
                    appState.navStateViewModel,
                    appState.appScope,
                    appState.appConfiguration,
                    fragment,
                    appState.snackbarsHostState,
                    StoreContextLambda(context),
                    OpenUrlLambda(appState, tabsState),
                    tabsState.value
                )
            )

            navigation(
                startDestination = NavRoute.FeatureRoute.favourites.uri,
                route = NavRoute.PlainRoute.favouritesNavigation.uri,
                builder = FavouritesNavGraph(
                    appState.navStateViewModel,
                    cardState,
                    fragment.supportFragmentManager,
                    appState,
                    tabsState.value
                )
            )

            navigation(
                startDestination = NavRoute.ListRoute.tripHistory.uri,
                route = NavRoute.PlainRoute.tripsNavigation.uri,
                builder = TripsNavGraph(
                    appState.navStateViewModel,
                    cardState,
                    fragment,
                    appState,
                    tabsState.value
                )
            )

            // Payment destinations are added with an empty list, and visibleCancelTicket and
            // isMaintenanceActive both set to false.
            buildPaymentNavGraph(
                appState.navStateViewModel,
                cardState,
                emptyList(),
                visibleCancelTicket = false,
                isMaintenanceActive = false
            )

            // Passes the host's own graph builder as this, so the injected function adds its
            // destinations to the same graph as the others.
            extraNavGraph(this, fragment, appState.snackbarsHostState, cardState, appState.navStateViewModel)

            navigation(
                startDestination = NavRoute.DetailRoute.personalArea.uri,
                route = NavRoute.PlainRoute.personalAreaNavigation.uri,
                builder = SettingsNavGraph(
                    cardState,
                    appState.navStateViewModel,
                    appState,
                    appState.snackbarsHostState
                )
            )
        }

        // The bar is visible only when the current route is one of the six bottom item uris and at
        // least one feature is known. Any other route hides it, and each change of this Boolean
        // animates the bar in or out.
        AnimatedContent(
            targetState = listOf(
                NavItem.homeItem.navCommand.uri,
                NavItem.favouritesItem.navCommand.uri,
                NavItem.tripsItem.navCommand.uri,
                NavItem.profileItem.navCommand.uri,
                NavItem.tapAndRideItem.navCommand.uri,
                NavItem.personalAreaItem.navCommand.uri
            ).contains(currentRoute) && appFeatures.isNotEmpty(),
            label = "BottomNavBar"
        ) { isVisible ->
            if (isVisible) {
                // appFeatures sets which options the bar offers, and currentRoute marks the
                // selected one.
                BottomNavBar(
                    bottomNavOptions = appFeatures,
                    route = currentRoute,
                    onItemClick = NavItemClickLambda(appState, tracker)
                )
            }
        }
    }
}
