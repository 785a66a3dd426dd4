/*
 * Sets up the composable root of the payment flow. It creates a navigation controller, gets the
 * shared NavStateViewModel and other dependencies through Koin, and builds a PopupWalletNavigator
 * that ties the controller to the caller's navigateToMain and onNavigate callbacks. The scaffold's
 * back button and the NavHost content both go through that navigator, so up, reset and navigate
 * calls from any screen act on the same controller.
 */
package drarador

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.deeplink.NavStateViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import paymententry.PaymentNavigationEntry
import scaffold.ScreenScaffold
import app.settings.AppConfiguration
import app.bottomnav.IntentNavigation
import app.contextcallback.ContextCallback as AnalyticsTracker

/**
 * Root navigation host of the payment / popup wallet flow.
 */
class DraraDorHost : PaymentNavigationEntry {

  @Composable
  override fun Content(
    elvaNixId: List<@JvmSuppressWildcards CompanyZoneId>,
    onNavigate: () -> Unit,
    navigateToMain: () -> Unit,
  ) {
    val navController = rememberNavController()
    val vmStoreOwner = LocalViewModelStoreOwner.current
    // Throws IllegalStateException when no owner is provided, because the view model lookup below
    // needs one.
    checkNotNull(vmStoreOwner) {
      "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val navigationViewModel: NavStateViewModel = koinViewModel(
      viewModelStoreOwner = vmStoreOwner,
    )

    val appConfig = koinInject<AppConfiguration>()
    val context = LocalContext.current
    val emailSupport = koinInject<AnalyticsTracker>()
    val userReportUI = remember {
      IntentNavigation(
        appConfiguration = appConfig,
        context = context,
        userReportUI = emailSupport,
      )
    }

    // Remembered once per composition, so the navigator keeps the first navController and
    // callbacks even if later recompositions pass different lambdas.
    val navigator = remember {
      PopupWalletNavigator(
        navController = navController,
        navigationHelper = userReportUI,
        navigateToMain = navigateToMain,
        onNavigate = onNavigate,
      )
    }
    val upCallback = remember { NavigationUpReference(navigator) }
    // Rebuilt on every recomposition, so a changed elvaNixId reaches the graph builder.
    val contentLambda = NavHostContentLambda(
      navController = navController,
      navigationViewModel = navigationViewModel,
      navigator = navigator,
      elvaNixId = elvaNixId,
    )

    ScreenScaffold(
      onBackClick = upCallback,
      content = { contentLambda() },
    )
  }
}
