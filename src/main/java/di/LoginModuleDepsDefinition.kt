/*
 * Builds LoginModuleDeps from the Koin scope, resolving api, repository and storage by type; no
 * qualifiers or runtime parameters are involved.
 */
package di

import app.meep.login.LoginModuleDeps
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginModuleDepsDefinition: Function2<Scope, ParametersHolder, LoginModuleDeps> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LoginModuleDeps {
        return LoginModuleDeps(
            api = scope.get(),
            repository = scope.get(),
            storage = scope.get(),
        )
    }
}
