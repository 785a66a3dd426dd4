package drarador

import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavRoute.SimpleRoute
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption
import app.bottomnav.IntentNavigation
import app.deeplink.WithPopUp
import app.deeplink.navigateTo
import app.logging.AppLogger
import androidx.navigation.NavHostController

/**
 * [NavigationHandler] of the popup wallet payment flow.
 *
 * @property navController The [NavHostController] of this navigation flow.
 * @property navigationHelper Handles [SimpleRoute] commands.
 * @property navigateToMain Invoked by [reset].
 * @property onNavigate Fallback invoked by [up].
 */
class PopupWalletNavigator(
  private val navController: NavHostController,
  private val navigationHelper: IntentNavigation,
  private val navigateToMain: () -> Unit,
  private val onNavigate: () -> Unit,
) : NavigationHandler {

  /**
   * Reset leaves this flow entirely through the supplied callback instead of popping the local
   * stack.
   */
  override fun reset() = navigateToMain()

  override fun clear() {
    navController.popBackStack()
  }

  /**
   * When the local stack cannot be popped, onNavigate hands control back to the caller.
   */
  override fun up() {
    if (!navController.navigateUp()) onNavigate()
  }

  override fun navigate(
    navCommand: NavRoute,
    args: List<Any>,
    optionalArgs: Map<NavArg, Any?>,
    popUpOption: PopUpOption
  ) {
    // Only logs; the command is still navigated whether or not deep links are enabled.
    if (navCommand.isDeepLinkEnabled) {
      AppLogger.instance.debug(
        "PopupWalletNavigationImpl navCommand authentication needed"
      )
    }
    when (navCommand) {
      is SimpleRoute -> {
        // The stack is popped per popUpOption before the helper handles the SimpleRoute, so local
        // state is cleared first.
        navController.WithPopUp(popUpOption)
        navigationHelper.navigate(navCommand)
      }
      else -> {
        // All other commands are turned into a route string from the positional and optional
        // arguments.
        val destination = navCommand.buildRoute(args, optionalArgs)
        navController.navigateTo(destination, popUpOption)
      }
    }
  }
}
