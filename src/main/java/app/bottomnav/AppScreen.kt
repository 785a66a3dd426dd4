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
import deeplink.NavCommand
import app.meep.deeplink.NavItem
import deeplink.NavigationViewModel
import favourites.FavouritesNavGraph
import navgraph.TripsNavGraph
import org.koin.compose.koinInject
import drarador.PaymentNavGraph
import app.nav.screens.SettingsNavGraph
import app.search.flow.NavigationGraphBuilder
import app.snackbar.SnackbarsHostState
import app.startup.AccountViewModel
import app.tracking.events.Tracker
import vehicles.extractVehicleId

@Composable
fun AppScreen(
    appState: AccountViewModel,
    fragment: FragmentActivity,
    isLoggedIn: Boolean
) {
    // The extra graph is injected as a function taking the same builder, activity, snackbar state,
    // card state and navigation view model as the built-in graphs.
    val tracker: Tracker = rememberTracker()
    // Extra graph contributed through dependency injection.
    val extraNavGraph: (NavGraphBuilder, FragmentActivity, SnackbarsHostState, CardState, NavigationViewModel) -> Unit =
        koinInject()
    val cardState = appState.cardState
    val context = LocalContext.current
    val navController = cardState.navController
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // When no vehicle id comes from the back stack entry, the home route is used, so the bottom
    // bar logic always has a route to compare.
    val currentRoute = navBackStackEntry.extractVehicleId() ?: NavItem.homeItem.navCommand.route
    // Starts from an empty list, so the bottom bar stays hidden until features are emitted.
    val appFeatures by appState.features.collectAsState(initial = emptyList())
    val tabsState = appState.tabs.collectAsStateWithLifecycle()

    Column(modifier = Modifier.systemBarsPadding()) {
        NavHost(
            navController = navController,
            startDestination = NavCommand.Graph.Home.route,
            modifier = Modifier.weight(1f),
            enterTransition = EmptyNavHostLambda,
            exitTransition = NavHostLambda
        ) {
            // The home graph starts on the main screen for signed-in users and on the welcome
            // screen otherwise.
            navigation(
                startDestination = if (isLoggedIn) NavCommand.Home.Main.route else NavCommand.Home.Welcome.route,
                route = NavCommand.Graph.Home.route,
                builder = NavigationGraphBuilder(
                    cardState,
                    appState.navigationViewModel,
                    appState.scope,
                    appState.config,
                    fragment,
                    appState.snackbarsHostState,
                    StoreContextLambda(context),
                    OpenUrlLambda(appState, tabsState),
                    tabsState.value
                )
            )

            navigation(
                startDestination = NavCommand.Favourites.Overview.route,
                route = NavCommand.Graph.Favourites.route,
                builder = FavouritesNavGraph(
                    appState.navigationViewModel,
                    cardState,
                    fragment,
                    appState,
                    tabsState.value,
                    ContextRegisterLambda(context)
                )
            )

            navigation(
                startDestination = NavCommand.Trips.Overview.route,
                route = NavCommand.Graph.Trips.route,
                builder = TripsNavGraph(
                    appState.navigationViewModel,
                    cardState,
                    fragment,
                    appState,
                    tabsState.value
                )
            )

            PaymentNavGraph.buildPaymentNavGraph(
                this,
                appState.navigationViewModel,
                cardState,
                emptyList(),
                isSchemeDBEnabled = false,
                isParkingPayUIEnabled = false
            )

            extraNavGraph(this, fragment, appState.snackbarsHostState, cardState, appState.navigationViewModel)

            navigation(
                startDestination = NavCommand.Account.Settings.route,
                route = NavCommand.Graph.Account.route,
                builder = SettingsNavGraph(
                    cardState,
                    appState.navigationViewModel,
                    appState,
                    appState.snackbarsHostState
                )
            )
        }

        // The bar shows only on one of the six top-level routes and only when at least one feature
        // is present.
        AnimatedContent(
            targetState = listOf(
                NavItem.homeItem.navCommand.route,
                NavItem.favouritesItem.navCommand.route,
                NavItem.tripsItem.navCommand.route,
                NavItem.profileItem.navCommand.route,
                NavItem.tapAndRideItem.navCommand.route,
                NavItem.personalAreaItem.navCommand.route
            ).contains(currentRoute) && appFeatures.isNotEmpty(),
            label = "BottomNavBar"
        ) { isVisible ->
            if (isVisible) {
                BottomNavBar(
                    navItems = appFeatures,
                    currentRoute = currentRoute,
                    onItemClick = NavItemClickLambda(appState, tracker)
                )
            }
        }
    }
}
