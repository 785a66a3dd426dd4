package drarador

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import app.meep.deeplink.NavRoute.DialogRoute
import app.meep.deeplink.NavRoute.PlainRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.composable
import app.meep.domain.models.companyZone.CompanyZoneId

/**
 * Registers the payment destinations as a nested graph; the flags and zone ids pass straight to
 * the home destination.
 */
fun NavGraphBuilder.buildPaymentNavGraph(
  navigationViewModel: NavStateViewModel,
  onNavigate: NavigationHandler,
  elvaNixId: List<@JvmSuppressWildcards CompanyZoneId>,
  visibleCancelTicket: Boolean,
  isMaintenanceActive: Boolean,
) {
  // Entering paymentGraph lands on paymentHome, the graph's start destination.
  navigation(
    startDestination = DialogRoute.paymentHome.route,
    route = PlainRoute.paymentGraph.route,
  ) {
    composable(DialogRoute.paymentHome) {
      CancelTicketViewModel(
        onNavigate = onNavigate,
        elvaNixId = elvaNixId,
        visibleCancelTicket = visibleCancelTicket,
        isMaintenanceActive = isMaintenanceActive,
      ).invoke()
    }
    composable(DialogRoute.zoneCard) {
      PurchaseResult(navigationViewModel, onNavigate).invoke()
    }
    composable(DialogRoute.talvoriaCard) {
      EventParamFactory(onNavigate).invoke()
    }
    composable(DialogRoute.selvoRoContent) {
      SelvoRoContentImpl(onNavigate).invoke()
    }
    composable(DialogRoute.selvoRoState) {
      SelvoRoState(onNavigate).invoke()
    }
    composable(DialogRoute.selvoRo) {
      SelvoRoViewModel(onNavigate).invoke()
    }
    composable(DialogRoute.booking) {
      BookingUiState(onNavigate).invoke()
    }
    // These two destinations read their arguments from the back stack entry and pass the
    // AnimatedContentScope receiver on.
    composable(
      DialogRoute.zonePaymentWebView,
    ) { backstackEntry ->
      ZonePaymentComposable(onNavigate).invoke(this, backstackEntry)
    }
    composable(
      DialogRoute.topUp,
    ) { backStackEntry ->
      PaymentTokenComposable(onNavigate).invoke(this, backStackEntry)
    }
  }
}
