package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.meep.usecase.StoreHolder
import paymentcards.source.PaymentMethodDataSource

/**
 * Builds a StoreHolder from the PaymentMethodDataSource in the scope; the parameters holder is
 * ignored.
 */
internal object StoreHolderFactory : Function2<Scope, ParametersHolder, StoreHolder> {
    /**
     * Null qualifier and null parameters select the unqualified PaymentMethodDataSource binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreHolder = StoreHolder(scope.get<PaymentMethodDataSource>())
}
