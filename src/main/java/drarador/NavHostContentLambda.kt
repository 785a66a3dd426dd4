/*
 * Renders the payment flow's NavHost in a full-size Box, starting at the walletNavigation route.
 * The two transition objects make screens switch without animation. The graph comes from a
 * NavGraphContentLambda built from the view model, navigator and zone ids held here.
 */
package drarador

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.deeplink.NavRoute.PlainRoute
import app.meep.deeplink.NavStateViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * Fills the available space with the [NavHost] of the payment flow.
 */
class NavHostContentLambda(
  private val navController: NavHostController,
  private val navigationViewModel: NavStateViewModel,
  private val navigator: PopupWalletNavigator,
  private val elvaNixId: List<@JvmSuppressWildcards CompanyZoneId>,
) {
  @Composable
  operator fun invoke() {
    Box(
      modifier = Modifier
        .fillMaxSize(),
    ) {
      NavHost(
        navController = navController,
        startDestination = PlainRoute.walletNavigation.uri,
        enterTransition = EmptyNavHostLambda,
        exitTransition = NoOpNavHostLambda,
        builder = NavGraphContentLambda(
          navigationViewModel = navigationViewModel,
          navigator = navigator,
          elvaNixId = elvaNixId,
        ),
      )
    }
  }
}
