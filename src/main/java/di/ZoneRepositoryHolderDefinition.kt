/*
 * Builds a ZoneRepositoryHolder from the Koin scope, resolving repository and session by type; the
 * parameters holder passed by Koin is unused.
 */
package di

import zones2.ZoneRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ZoneRepositoryHolderDefinition: Function2<Scope, ParametersHolder, ZoneRepositoryHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ZoneRepositoryHolder {
        return ZoneRepositoryHolder(
            repository = scope.get(),
            session = scope.get(),
        )
    }
}
