/*
 * Wraps the scope's reserve repository in a new ReserveRepositoryHolder each time Koin invokes
 * this factory.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reserve.tickets.ReserveRepositoryHolder

/**
 * The class is stateless, so one shared instance serves all calls.
 */
val storeAdapterFactory = StoreAdapterFactory()

class StoreAdapterFactory : Function2<Scope, ParametersHolder, ReserveRepositoryHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReserveRepositoryHolder =
        ReserveRepositoryHolder(
            reserveRepository = scope.get(),
        )
}
