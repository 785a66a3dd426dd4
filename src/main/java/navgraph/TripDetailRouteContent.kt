package navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import app.meep.common.models.trips.TripDetailUI
import app.meep.deeplink.NavigationHandler
import app.startup.AccountViewModel
import tripdetail2.TripDetailScreenLambda

/** The past trip's detail: the trip that the history or the reserve link put in the shared entries; without one, up (through the tab's navigator). */
class TripDetailRouteContent(
    private val owner: AccountViewModel,
    private val navigator: NavigationHandler,
    private val fragmentManager: FragmentManager,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        val tripDetailUI = remember { owner.navStateViewModel.entries["tripDetailUI"] as? TripDetailUI }
        if (tripDetailUI != null) {
            remember(tripDetailUI) {
                TripDetailScreenLambda(tripDetailUI, fragmentManager, owner.appConfiguration, owner.snackbarsHostState,
                    TripDetailUpReference(navigator))
            }()
        } else {
            LaunchedEffect(Unit) { navigator.up() }
        }
    }
}
