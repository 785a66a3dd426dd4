/*
 * Produces an AuthRepositoryHolder for Koin, passing it the AuthRepository resolved from the
 * scope; each invoke call constructs a new holder instance.
 */
package app.di.definitions3

import app.auth.AuthRepository
import app.meep.login.AuthRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheDefinition : Function2<Scope, ParametersHolder, AuthRepositoryHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AuthRepositoryHolder {
        return AuthRepositoryHolder(scope.get<AuthRepository>())
    }
}
