/*
 * Wraps the scope's api dependency in a new AuthApiHolder each time this factory is invoked.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.login.AuthApiHolder

val pageWrapperFactory = PageWrapperFactory()

class PageWrapperFactory : Function2<Scope, ParametersHolder, AuthApiHolder> {
    // Lookup fails if no definition matches the api parameter's type.
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthApiHolder =
        AuthApiHolder(
            api = scope.get(),
        )
}
