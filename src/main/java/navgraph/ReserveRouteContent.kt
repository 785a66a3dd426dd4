/*
 * Shows the on-demand realtime screen for the reserve token in the back stack entry's arguments,
 * and navigates up when there is no token. When a trip ends, the status is stored under
 * "tripStatus" in the shared navigation state before navigating to tripFinished, where
 * TripStatusRouteContent removes and reads it, so the write must come before the navigate call.
 */
package navgraph

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.PopUpOption
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import app.ondemand.OnDemandRealtimeScreen
import app.startup.AccountViewModel

class ReserveRouteContent(
    private val navHost: FragmentManager,
    private val scope: AccountViewModel,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        entry: NavBackStackEntry,
    ) {
        val arguments = entry.arguments
        // A missing arguments bundle and a missing argument both give null, which sends control to
        // the up branch.
        val token: CompanyZoneLegReserveToken? = arguments?.getString(NavArg.companyZoneLegReserveToken.key)
            ?.let { CompanyZoneLegReserveToken(it) }
        if (token != null) {
            OnDemandRealtimeScreen(
                token = token,
                navHost = navHost,
                clear = scope.bottomNavCommandHandler::up,
                reset = scope.bottomNavCommandHandler::reset,
                showTripStatusScreen = { tripStatus ->
                    scope.navStateViewModel.entries["tripStatus"] = tripStatus
                    scope.bottomNavCommandHandler.navigate(
                        navCommand = NavRoute.ListRoute.tripFinished,
                        popUpOption = PopUpOption.TO_MAIN_MAP,
                    )
                }
            )
        } else {
            scope.bottomNavCommandHandler.up()
        }
    }
}
