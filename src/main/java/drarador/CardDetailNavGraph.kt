/*
 * Renders the card detail destination: it reads five required string arguments and two optional
 * boolean flags from the back stack entry, then either leaves the screen when any required one is
 * missing or hands them all to CardDetailNavigation. Each outgoing navigation is wrapped in a
 * small action object. That object holds the NavigationHandler and, where needed, a token taken
 * from these arguments, so the child screen only calls plain functions.
 */
package drarador

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import app.meep.mycard.ui.compose.detail.CardDetailNavigation
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.NavStateViewModel

class CardDetailNavGraph(
  private val navigationViewModel: NavStateViewModel,
  private val navigationHandler: NavigationHandler
) {
  @Composable
  operator fun invoke(any: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
    val zonePaymentMethodToken =
      navBackStackEntry.arguments?.getString(NavArg.zonePaymentMethodToken.key)
    val paymentMethodToken: String? = navBackStackEntry.arguments?.getString(NavArg.paymentMethodToken.key)
    val zonePaymentMethodType = navBackStackEntry.arguments?.getString(NavArg.zonePaymentMethodType.key)
    val cardTypeName = navBackStackEntry.arguments?.getString(NavArg.cardTypeName.key)
    val cardId = navBackStackEntry.arguments?.getString(NavArg.cardId.key)
    // A null arguments bundle or an absent key both give false, so these two flags are optional,
    // unlike the five strings above.
    val shouldStartOnboardingDialog = navBackStackEntry.arguments?.getBoolean(NavArg.isNewRenrinex.key) ?: false
    val shouldNavigateToTransactionsHistory =
      navBackStackEntry.arguments?.getBoolean(NavArg.shouldNavigateToTransactionsHistory.key) ?: false
    // All five strings must be present. LaunchedEffect keyed on Unit runs navigationHandler.up()
    // once when this branch enters composition, not on every recomposition.
    if (zonePaymentMethodToken == null || paymentMethodToken == null || zonePaymentMethodType == null || cardTypeName == null || cardId == null) {
      // Required arguments are missing: leave the screen
      LaunchedEffect(key1 = Unit, block = {
        navigationHandler.up()
      })
    } else {
      // Past the null check the five values are smart-cast to non-null String, so the actions can
      // capture them directly.
      CardDetailNavigation(
        navigationViewModel = navigationViewModel,
        paymentMethodToken = paymentMethodToken,
        zonePaymentMethodToken = zonePaymentMethodToken,
        zonePaymentMethodType = zonePaymentMethodType,
        cardTypeName = cardTypeName,
        idCard = cardId,
        isNewRenriNex = shouldStartOnboardingDialog,
        shouldNavigateToTransactionsHistory = shouldNavigateToTransactionsHistory,
        navigateUp = navigationHandler::up,
        navigateToAddNewCreditCard = OpenTokenPaymentScreenAction(
          navigationHandler = navigationHandler,
          zonePaymentMethodToken = zonePaymentMethodToken,
        ),
        navigateToJourneySurvey = ValorationTokenSubmitAction(
          navigationHandler = navigationHandler
        ),
        navigateToTopUpWithCreditCard = CreditCardSelectedAction(
          navigationHandler = navigationHandler,
          paymentMethodToken = paymentMethodToken
        ),
        navigateToTopUpWithVoucher = VoucherSelectedAction(
          navigationHandler = navigationHandler,
          paymentMethodToken = paymentMethodToken
        )
      )
    }
  }
}
