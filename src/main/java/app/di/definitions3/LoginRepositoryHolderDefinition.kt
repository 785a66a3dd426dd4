/*
 * Builds a LoginRepositoryHolder for Koin from three scope lookups: the AccessTokenStore, the
 * SessionUseCase and the LoginModuleDeps.
 */
package app.di.definitions3

import app.auth.AccessTokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.login.LoginModuleDeps
import app.meep.login.LoginRepositoryHolder
import app.meep.login.SessionUseCase

class LoginRepositoryHolderDefinition : Function2<Scope, ParametersHolder, LoginRepositoryHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginRepositoryHolder {
        // Lookups run in argument order, and any missing definition stops construction with a Koin
        // resolution error.
        return LoginRepositoryHolder(
            scope.get<AccessTokenStore>(),
            scope.get<SessionUseCase>(),
            scope.get<LoginModuleDeps>()
        )
    }
}
