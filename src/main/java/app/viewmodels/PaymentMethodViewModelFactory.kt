/*
 * Koin factory definition for the payment methods web view model. It combines two values the
 * caller supplies with four resolved from the scope. The caller must pass the token first and the
 * zones flag second. The base URL comes from a String binding qualified by the name BaseUrl.
 */
package app.viewmodels

import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.usecase.reserve.PostCancelReserveHolder
import app.meep.usecase.ApiHolder
import app.paymentmethods.webview.PaymentMethodsWebViewViewModel as PaymentWebViewModel
import app.meep.zonecard2.PaymentCacheRefresher

class PaymentMethodViewModelFactory : Function2<Scope, ParametersHolder, PaymentWebViewModel> {
    override fun invoke(viewModel: Scope, parameters: ParametersHolder): PaymentWebViewModel {
        // Parameter 0 is the token, parameter 1 the zones flag
        val paymentMethodToken: ZonePaymentMethodToken = parameters.elementAt(0, ZonePaymentMethodToken::class)
        // elementAt reads by position and checks the type, so a swapped or omitted argument fails
        // when the view model is requested.
        val paymentMethod: Boolean = parameters.elementAt(1, Boolean::class)

        // The token and flag pass straight through. The remaining dependencies resolve by class
        // without a qualifier.
        return PaymentWebViewModel(
            baseUrl = viewModel.get(String::class, StringQualifier("BaseUrl"), null),
            paymentMethodToken = paymentMethodToken,
            forZones = paymentMethod,
            apiSource = viewModel.get(ApiHolder::class, null, null),
            paymentMethods = viewModel.get(PostCancelReserveHolder::class, null, null),
            refresher = viewModel.get(PaymentCacheRefresher::class, null, null),
        )
    }

    companion object {
        val instance = PaymentMethodViewModelFactory()
    }
}
