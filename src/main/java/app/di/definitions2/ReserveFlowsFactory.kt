/*
 * Produces a new ReserveFlows on every invoke; it makes no scope lookups, so no binding has to
 * exist for it.
 */
package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [app.reserve.ReserveFlows]. */
internal object ReserveFlowsFactory : Function2<Scope, ParametersHolder, app.auth.SolneVia> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): app.reserve.ReserveFlows = app.reserve.ReserveFlows()
}
