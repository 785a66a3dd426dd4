package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.meep.zonecard2.ZoneCardPaymentHolder
import paymentcards.source.PaymentMethodDataSource

/**
 * Builds a ZoneCardPaymentHolder from the PaymentMethodDataSource in the scope; the parameters
 * holder is ignored.
 */
internal object ClientWrapperDefinition : Function2<Scope, ParametersHolder, ZoneCardPaymentHolder> {
    /**
     * Both leading nulls mean no qualifier and no parameters, so the unqualified
     * PaymentMethodDataSource binding is used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneCardPaymentHolder = ZoneCardPaymentHolder(scope.get<PaymentMethodDataSource>())
}
