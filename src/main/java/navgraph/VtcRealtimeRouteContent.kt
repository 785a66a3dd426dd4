/*
 * Shows the VTC trip screen for a reserve token read from the back stack entry's arguments, and
 * navigates up when the argument is absent. Its callbacks go back up, reset to main, or open home
 * navigation. When the trip ends, they store the status under "tripStatus" in the shared
 * navigation state and open tripFinished with the back stack popped to the main map.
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
import app.startup.AccountViewModel
import app.meep.vtc.TripScreen

class VtcRealtimeRouteContent(
    private val navHost: FragmentManager,
    private val scope: AccountViewModel,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(
        entry: NavBackStackEntry,
    ) {
        val arguments = entry.arguments
        val token: CompanyZoneLegReserveToken? = arguments?.getString(NavArg.companyZoneLegReserveToken.key)
            ?.let { CompanyZoneLegReserveToken(it) }
        if (token != null) {
            TripScreen(
                companyZoneLegReserveToken = token.value,
                owner = navHost,
                reserveRoute = {
                    scope.bottomNavCommandHandler.up()
                },
                reserveRouteToMain = scope.bottomNavCommandHandler::reset,
                toMap = {
                    scope.bottomNavCommandHandler.navigate(NavRoute.PlainRoute.homeNavigation)
                },
                tripStatusSaver = { tripStatus ->
                    scope.navStateViewModel.entries["tripStatus"] = tripStatus
                    scope.bottomNavCommandHandler.navigate(NavRoute.ListRoute.tripFinished, popUpOption = PopUpOption.TO_MAIN_MAP)
                }
            )
        } else {
            scope.bottomNavCommandHandler.up()
        }
    }
}
