/*
 * Builds the navigation destination for a reservation detail. It passes the detail screen the
 * reserve token from the back stack arguments and any pending pre-authorization fee error from the
 * shared navigation entries. Its navigation actions are built from the given handler and holder.
 */
package navgraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import app.meep.domain.models.reserve.ReserveToken
import app.bottomnav.ContextRegisterLambda
import features.Feature
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import reservedetail.ReserveDetailScreen
import app.startup.AccountViewModel

@Suppress("FunctionName")
internal fun ReserveDetailRouteContent(
  viewModel: NavStateViewModel,
  navigator: NavigationHandler,
  fragmentManager: FragmentManager,
  holder: AccountViewModel,
  stops: List<Feature>,
  callbacks: ContextRegisterLambda
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
  val argument = backStackEntry.arguments

  val reserveToken = argument?.getString(NavArg.reserveToken.key)?.let { ReserveToken(it) }
  // The pending error is consumed once and kept across recompositions
  val preAuthFailedError = remember {
    // remove deletes the entry as it reads it, so a later visit gets null. The as? cast also turns
    // a value that is not a String into null.
    viewModel.entries.remove("preauthorizationFeeError") as? String
  }
  if (reserveToken != null) {
    // Going up from this screen uses the bottom navigation handler, while the other destinations
    // are built on navigator.
    ReserveDetailScreen(
        reserveToken = reserveToken,
        preAuthFailedError = preAuthFailedError,
        fragmentManager = fragmentManager,
        appConfiguration = holder.appConfiguration,
        stops = stops,
        callbacks = callbacks,
        toListRoute = holder.bottomNavCommandHandler::up,
        toPlanJourney = NavigateToHomeAction(navigator),
        toLegalAgreements = LegalAgreementsNavigation(navigator, holder),
        toCurrentLeg = CurrentLegReserveNavigation(navigator),
        toTickets = NavigateToTicketsAction(navigator)
    )
  } else {
    // With no token, nothing is shown and the bottom navigation moves up one step.
    holder.bottomNavCommandHandler.up()
  }
}
