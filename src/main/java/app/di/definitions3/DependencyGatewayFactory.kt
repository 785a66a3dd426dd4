/*
 * Supplies a SessionRepositoryProvider to Koin, resolving its sessionRepository from the scope
 * passed to invoke.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.login.SessionRepositoryProvider

val dependencyGatewayFactory = DependencyGatewayFactory()

class DependencyGatewayFactory :
    Function2<Scope, ParametersHolder, SessionRepositoryProvider> {
    // Whether the repository is shared or new on each call depends on how its own definition is
    // registered, not on this factory.
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionRepositoryProvider =
        SessionRepositoryProvider(
            sessionRepository = scope.get(),
        )
}
