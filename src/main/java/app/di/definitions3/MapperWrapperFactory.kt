/*
 * Builds ReserveSourceHolder from one scope lookup, with the dependency type taken from the
 * constructor; parameters are never read.
 */
package app.di.definitions3

import app.reserve.tickets.ReserveSourceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperWrapperFactory : Function2<Scope, ParametersHolder, ReserveSourceHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ReserveSourceHolder = ReserveSourceHolder(
        scope.get(),
    )
}
