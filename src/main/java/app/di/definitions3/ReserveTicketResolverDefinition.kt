/*
 * Supplies a ReserveTicketResolver to Koin; the lookup runs on each invoke call, so whether
 * instances are shared depends on how the definition is registered.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reserve.tickets.ReserveTicketResolver
import repository5.PaymentRemoteApi

/**
 * Builds ReserveTicketResolver around the PaymentRemoteApi found in the scope.
 */
class ReserveTicketResolverDefinition : Function2<Scope, ParametersHolder, ReserveTicketResolver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReserveTicketResolver {
        return ReserveTicketResolver(
            scope.get<PaymentRemoteApi>()
        )
    }
}
