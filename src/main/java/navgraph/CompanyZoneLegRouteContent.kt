/*
 * Builds the navigation destination for a company zone leg. It reads a reserve token and a
 * trips-screen flag from the back stack arguments, then shows the realtime screen wired to the
 * account holder's handlers. When no token was passed, it backs out instead.
 */
package navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.tripplan.TripStatus
import app.meep.deeplink.NavArg
import app.meep.deeplink.PopUpOption
import app.meep.deeplink.NavRoute
import app.startup.AccountViewModel
import app.meep.tripcontrol.RealtimeScreen

/**
 * On a trip status, the handler first stores it under "tripStatus" in the shared navigation
 * entries. It then navigates to the trip finished route, popping back to the main map, so the
 * value is already stored when that route is opened.
 */
@Suppress("FunctionName")
fun CompanyZoneLegRouteContent(
  fragmentManager: FragmentManager,
  holder: AccountViewModel
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
  val argument = backStackEntry.arguments
  val companyZoneLegReserveToken =
      argument?.getString(NavArg.companyZoneLegReserveToken.key)?.let { CompanyZoneLegReserveToken(it) }
  val arguments = backStackEntry.arguments
  val companyZoneZoom = arguments
      ?.getString(NavArg.isFromTripsScreen.key)
      ?.toBoolean() ?: true
  if (companyZoneLegReserveToken != null) {
    // The flag comes from toBoolean, so "TRUE" gives true, "yes" gives false, and a missing
    // argument defaults to true.
    RealtimeScreen(companyZoneLegReserveToken = companyZoneLegReserveToken.value,
        isPickupElementInLongDescription = companyZoneZoom,
        appScope = holder.appScope,
        fragmentManager = fragmentManager,
        snackbarsHostState = holder.snackbarsHostState,
        searchUpRoute = holder.bottomNavCommandHandler::up,
        searchMainRoute = holder.bottomNavCommandHandler::reset,
        tripStatusHandler = { tripStatus: TripStatus ->
          holder.navStateViewModel.entries["tripStatus"] = tripStatus
          holder.bottomNavCommandHandler.navigate(
              navCommand = NavRoute.ListRoute.tripFinished,
              popUpOption = PopUpOption.TO_MAIN_MAP
          )
        })
  } else {
    // Without a token nothing is drawn, and the bottom navigation goes up one step.
    holder.bottomNavCommandHandler.up()
  }
}
