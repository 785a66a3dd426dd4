package app.payment.di

import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import torbera.TorbeRaViewModel

object PaymentTokenNameViewModelCreator : (Scope, ParametersHolder) -> TorbeRaViewModel {
    /**
     * Parameters must be passed in order: token at 0, String validator at 1.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TorbeRaViewModel = TorbeRaViewModel(
        paymentToken = params.elementAt(0, ZonePaymentMethodToken::class),
        validator = params.elementAt(1, String::class),
        logger = scope.get(),
        repository = scope.get(),
    )
}
