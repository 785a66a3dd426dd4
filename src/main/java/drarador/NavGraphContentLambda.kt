/*
 * Serves as the NavHost builder: when invoked on a NavGraphBuilder, it registers the payment graph
 * with the stored view model, navigator and zone ids, and passes both flags as true.
 */
package drarador

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.deeplink.NavStateViewModel
import androidx.navigation.NavGraphBuilder

class NavGraphContentLambda(
  private val navigationViewModel: NavStateViewModel,
  private val navigator: PopupWalletNavigator,
  private val elvaNixId: List<@JvmSuppressWildcards CompanyZoneId>,
) : (NavGraphBuilder) -> Unit {
  override fun invoke(navigationContentBuilder: NavGraphBuilder) {
    navigationContentBuilder.buildPaymentNavGraph(
      navigationViewModel,
      navigator,
      elvaNixId,
      visibleCancelTicket = true,
      isMaintenanceActive = true,
    )
  }
}
