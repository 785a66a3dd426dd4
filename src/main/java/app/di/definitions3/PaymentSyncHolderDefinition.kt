/*
 * Builds a PaymentSyncHolder from repository2.DataSource; the parameters holder is ignored.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.zone.sync.PaymentSyncHolder
import repository2.DataSource

internal object PaymentSyncHolderDefinition : Function2<Scope, ParametersHolder, PaymentSyncHolder> {
    /**
     * The notification and trip sync holders are built from this same DataSource type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentSyncHolder = PaymentSyncHolder(scope.get<DataSource>())
}
