/*
 * Builds a LoginDependencies with no arguments, so it needs nothing from the scope and ignores
 * passed parameters.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.login.LoginDependencies

class LoginDependenciesDefinition : Function2<Scope, ParametersHolder, LoginDependencies> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginDependencies {
        return LoginDependencies()
    }
}
