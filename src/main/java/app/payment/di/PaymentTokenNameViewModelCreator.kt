/*
 * Koin factory definition that builds a TorbeRaViewModel from two positional String parameters. It
 * resolves the navigator and the payment repository from the scope, so both must already be
 * declared in some loaded module.
 */
package app.payment.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import torbera.TorbeRaViewModel

object PaymentTokenNameViewModelCreator : (Scope, ParametersHolder) -> TorbeRaViewModel {
    /**
     * Parameters must be passed in order: token at 0, card number at 1.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TorbeRaViewModel = TorbeRaViewModel(
        zonePaymentMethodToken = params.elementAt(0, String::class),
        cardNumber = params.elementAt(1, String::class),
        navigator = scope.get(),
        paymentRepository = scope.get(),
    )
}
