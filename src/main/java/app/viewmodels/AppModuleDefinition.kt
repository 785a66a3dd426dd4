package app.viewmodels

import org.koin.core.module.Module
import app.meep.paymentmethod.PaymentMethodListViewModel
import payment.PaymentMethodViewModel
import app.paymentmethods.webview.PaymentMethodsWebViewViewModel as PaymentWebViewModel

/**
 * Registers the three view models as factories in the root scope, so each request yields a fresh
 * instance rather than a shared singleton.
 */
class AppModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Indexed by primary type only, with no qualifier or secondary types, so requests must ask
        // for PaymentMethodListViewModel itself.
        module.factory<PaymentMethodListViewModel>(definition = MainViewModelFactory.instance)

        // A second unqualified registration of the same primary type in this module would replace
        // this one under the same index key.
        module.factory<PaymentMethodViewModel>(definition = CartViewModelFactory.instance)

        // The credit card's web page (DialogRoute.paymentMethodsWebView) for a zone payment method's token and the zones flag.
        module.factory<PaymentWebViewModel>(definition = PaymentMethodViewModelFactory.instance)
    }

    companion object {
        val instance = AppModuleDefinition()
    }
}
