/*
 * Wraps the scope's authRepository in a new AuthDependencies object on each invocation.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import userAccess.AuthDependencies

val providerWrapperFactory = ProviderWrapperFactory()

/**
 * Matches the Function2 shape Koin uses for definitions, so the top-level instance can stand in
 * for a definition lambda.
 */
class ProviderWrapperFactory : Function2<Scope, ParametersHolder, AuthDependencies> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthDependencies =
        AuthDependencies(
            authRepository = scope.get(),
        )
}
