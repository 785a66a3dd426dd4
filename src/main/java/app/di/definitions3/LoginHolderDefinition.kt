/*
 * Builds a LoginHolder from the UserService in the current Koin scope; the ParametersHolder
 * argument is not consulted.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import user.UserService
import usecases.LoginHolder

internal object LoginHolderDefinition : Function2<Scope, ParametersHolder, LoginHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LoginHolder {
        return LoginHolder(scope.get<UserService>())
    }
}
