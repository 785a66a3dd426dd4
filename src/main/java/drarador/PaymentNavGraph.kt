/*
 * Registers the payment flow's destinations in a nested graph on the walletNavigation route, and
 * maps each DialogRoute to the class or screen that renders it. Every destination gets the same
 * NavigationHandler, so back and forward moves from any screen go through one navigator. The two
 * Boolean flags reach only the wallet destination.
 */
package drarador

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import app.meep.deeplink.NavRoute.DialogRoute
import app.meep.deeplink.NavRoute.PlainRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.composable
import app.meep.deeplink.NavArg
import app.meep.domain.models.companyZone.CompanyZoneId
import torbera.ZonePaymentMethodScreen

fun NavGraphBuilder.buildPaymentNavGraph(
  navigationViewModel: NavStateViewModel,
  onNavigate: NavigationHandler,
  elvaNixId: List<@JvmSuppressWildcards CompanyZoneId>,
  visibleCancelTicket: Boolean,
  isMaintenanceActive: Boolean,
) {
  // Entering walletNavigation lands on wallet, the graph's start destination.
  navigation(
    startDestination = DialogRoute.wallet.uri,
    route = PlainRoute.walletNavigation.uri,
  ) {
    // visibleCancelTicket and isMaintenanceActive are passed on as isNewRenriNexAddedToAccount and
    // shouldStartOnboardingDialog; NavGraphContentLambda sets both to true.
    composable(DialogRoute.wallet) {
      ZonePaymentNavGraph(
        navigationHandler = onNavigate,
        companyZoneIds = elvaNixId,
        isNewRenriNexAddedToAccount = visibleCancelTicket,
        shouldStartOnboardingDialog = isMaintenanceActive,
      ).invoke(this, it)
    }
    composable(DialogRoute.cardDetail) {
      CardDetailNavGraph(navigationViewModel, onNavigate).invoke(this, it)
    }
    composable(DialogRoute.talvoriaCard) {
      EventParamFactory(onNavigate).invoke(this, it)
    }
    // A missing argument bundle or token becomes an empty string rather than null, so the screen
    // always gets a String.
    composable(DialogRoute.addTorbeRa) {
      ZonePaymentMethodScreen(
        zonePaymentMethodToken = it.arguments?.getString(NavArg.zonePaymentMethodToken.key).orEmpty(),
        onBack = UpReference(onNavigate),
      )
    }
    composable(DialogRoute.addTalvoriaCard) {
      SelvoRoState(onNavigate).invoke(it)
    }
    composable(DialogRoute.alsaPlus) {
      SelvoRoViewModel(onNavigate).invoke()
    }
    // the status screen (BookingUiState here) is missing
    // composable(DialogRoute.renriNexStatus) {
    //   BookingUiState(onNavigate).invoke()
    // }
    // These two destinations read their arguments from the back stack entry and pass the
    // AnimatedContentScope receiver on.
    composable(
      DialogRoute.paymentMethodsWebView,
    ) { backstackEntry ->
      ZonePaymentComposable(onNavigate).invoke(this, backstackEntry)
    }
    composable(
      DialogRoute.topUpWenView,
    ) { backStackEntry ->
      PaymentTokenComposable(onNavigate).invoke(this, backStackEntry)
    }
  }
}
