/*
 * Builds ReserveFlowDependencies from the Koin scope, resolving companyZoneApi, reserveApi and
 * tokenProvider by their constructor types; nothing is taken from parameters, so callers need not
 * pass any.
 */
package di

import app.reserve.tickets.ReserveFlowDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReserveFlowDependenciesDefinition: Function2<Scope, ParametersHolder, ReserveFlowDependencies> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ReserveFlowDependencies {
        return ReserveFlowDependencies(
            companyZoneApi = scope.get(),
            reserveApi = scope.get(),
            tokenProvider = scope.get(),
        )
    }
}
