/*
 * Koin factory definition that builds a PaymentMethodViewModel, taking its repository from the
 * scope's FindDefaultUserPaymentMethodUseCase binding and ignoring the caller's parameters.
 */
package app.viewmodels

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.PaymentMethodViewModel
import app.meep.zonecard2.FindDefaultUserPaymentMethodUseCase

class CartViewModelFactory : Function2<Scope, ParametersHolder, PaymentMethodViewModel> {
    override fun invoke(viewModel: Scope, parameters: ParametersHolder): PaymentMethodViewModel = PaymentMethodViewModel(
        paymentMethodRepository = viewModel.get(FindDefaultUserPaymentMethodUseCase::class, null, null),
    )

    companion object {
        // This single instance is what AppModuleDefinition registers as the definition.
        val instance = CartViewModelFactory()
    }
}
