/*
 * Opens the payment method detail screen for a selected token, passing the token's raw value as
 * the optional zonePaymentMethodToken argument and using the CURRENT pop-up option on the way.
 */
package app.search.flow

import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption

class PaymentMethodSelectedLambda(
    private val navigator: NavigationHandler,
) : (ZonePaymentMethodToken) -> Unit {
    override fun invoke(token: ZonePaymentMethodToken) {
        navigator.navigate(
            route = NavRoute.ScreenRoute.PaymentMethodDetail,
            optionalNavArgs = mapOf(NavArg.zonePaymentMethodToken to token.value),
            popUpOption = PopUpOption.CURRENT,
        )
    }
}
