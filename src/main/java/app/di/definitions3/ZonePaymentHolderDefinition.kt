/*
 * Builds a ZonePaymentHolder around the PaymentMethodDataSource from the calling scope, the same
 * source type ZoneCardLinkerDefinition resolves.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.zonecard2.ZonePaymentHolder
import paymentcards.source.PaymentMethodDataSource

class ZonePaymentHolderDefinition : Function2<Scope, ParametersHolder, ZonePaymentHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZonePaymentHolder {
        return ZonePaymentHolder(
            scope.get<PaymentMethodDataSource>()
        )
    }
}
