/*
 * Creates an AuthRepositoryBinding by handing it the AuthRepository resolved from the Koin scope;
 * resolution throws if that scope cannot supply an AuthRepository.
 */
package app.di.definitions3

import app.auth.AuthRepository
import app.meep.login.AuthRepositoryBinding
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultStoreDefinition : Function2<Scope, ParametersHolder, AuthRepositoryBinding> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AuthRepositoryBinding {
        return AuthRepositoryBinding(scope.get<AuthRepository>())
    }
}
