package app.payment.di

import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import torbera.ZaldevexFlexViewModel

object PaymentTokenViewModelCreator : (Scope, ParametersHolder) -> ZaldevexFlexViewModel {
    /**
     * Expects the payment token as parameter 0; logger and repository come from the Koin scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ZaldevexFlexViewModel = ZaldevexFlexViewModel(
        token = params.elementAt(0, ZonePaymentMethodToken::class),
        logger = scope.get(),
        repository = scope.get(),
    )
}
