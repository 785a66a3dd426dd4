/*
 * Builds the callbacks for ElvaNixScreen and renders it with the zone ids and the two flags this
 * class holds. Each callback turns a user action into a NavigationHandler call. Picking a zone
 * payment method chooses a route by its type, and the callback passed as onCallbackReferenceHost
 * opens the card detail dialog. Others go to the help or sign-in routes.
 */
package drarador

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import app.meep.R
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import paymentscreen.ElvaNixScreen
import app.logging.AppLogger
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class ZonePaymentNavGraph(
  private val navigationHandler: NavigationHandler,
  private val companyZoneIds: List<CompanyZoneId>,
  private val isNewRenriNexAddedToAccount: Boolean,
  private val shouldStartOnboardingDialog: Boolean
) {
  @Composable
  operator fun invoke(
    arrayCollection: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry
  ) {
    // Read here, inside the composable, because the plain lambda below that calls
    // context.getString cannot read LocalContext itself.
    val context = LocalContext.current

    val upCallback = UpCallbackReference(navigationHandler)
    val cancelCallback = CancelCallbackReference(navigationHandler)
    val pointsSuccess = PaymentMethodSelectionLambda(navigationHandler)
    // Three known types open their own add dialogs; TorbeRa and TalvoriaCard pass the method's
    // token, while AlsaPlusCard passes no arguments. Any other type falls back to
    // paymentMethodsWebView with the method's token.
    val dataSuccess = { zonePaymentMethod: ZonePaymentMethod ->
      when (zonePaymentMethod.type) {
        is ZonePaymentMethod.Type.TorbeRa -> {
          AppLogger.info("Open Add Zaldevex Card screen")
          navigationHandler.navigate(
            NavRoute.DialogRoute.addTorbeRa,
            listOf(zonePaymentMethod.token.value)
          )
        }

        is ZonePaymentMethod.Type.TalvoriaCard -> {
          AppLogger.info("Open Add TalvoriaCard Card screen")
          navigationHandler.navigate(
            NavRoute.DialogRoute.addTalvoriaCard,
            listOf(zonePaymentMethod.token.value)
          )
        }

        is ZonePaymentMethod.Type.AlsaPlusCard -> {
          AppLogger.info("Open Add AlsaPlus Card screen")
          navigationHandler.navigate(
            NavRoute.DialogRoute.alsaPlus
          )
        }

        else -> {
          navigationHandler.navigate(
            NavRoute.DialogRoute.paymentMethodsWebView,
            listOf(zonePaymentMethod.token.value)
          )
        }
      }
    }
    // The help id comes from a string resource parsed with toLong, so that resource has to hold a
    // whole number.
    val appFlowExample = {
      val helpId = context.getString(R.string.onboarding_flow_id).toLong()
      val destination = NavRoute.SimpleRoute.Help(helpId)
      navigationHandler.navigate(destination)
    }

    // Sends five positional values to cardDetail: zone token, method token, zone type as text,
    // card type name and card id. isNewRenrinex is always set to true, and a null idCard is sent
    // as an empty string.
    val dataFailed = { paymentMethod: PaymentMethod, zonePaymentMethod: ZonePaymentMethod ->
      paymentMethod as PaymentMethod.ZoneCard
      val idCard = paymentMethod.idCard ?: ""
      navigationHandler.navigate(
        NavRoute.DialogRoute.cardDetail,
        listOf(
          zonePaymentMethod.token.value,
          paymentMethod.token.value,
          zonePaymentMethod.type.toString(),
          paymentMethod.cardTypeName,
          idCard
        ),
        mapOf(NavArg.isNewRenrinex to true)
      )
    }
    val backUp = {
      navigationHandler.navigate(NavRoute.DetailRoute.signIn)
    }

    ElvaNixScreen(
      elvaNixId = companyZoneIds,
      isRoleDataAvailable = isNewRenriNexAddedToAccount,
      permissionsLoaded = shouldStartOnboardingDialog,
      onAddPaymentMethod = pointsSuccess,
      onSelectIdMethod = dataSuccess,
      onUpCallbackReference = cancelCallback,
      onCallbackReferenceHost2 = upCallback,
      openZoneByResourceIdAction = appFlowExample,
      onCallbackReferenceHost = dataFailed,
      onCallbackHost2 = backUp
    )
  }
}
