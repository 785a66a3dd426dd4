package app.payment.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import torbera.ZaldevexFlexViewModel

object PaymentTokenViewModelCreator : (Scope, ParametersHolder) -> ZaldevexFlexViewModel {
    /**
     * Expects the payment token as parameter 0; the entry store and repository come from the Koin scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ZaldevexFlexViewModel = ZaldevexFlexViewModel(
        zonePaymentMethodToken = params.elementAt(0, String::class),
        navigator = scope.get(),
        paymentRepository = scope.get(),
    )
}
