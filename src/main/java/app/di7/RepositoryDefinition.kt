/*
 * Acts as a Koin definition that builds a new AuthInterceptor on each call, taking its token
 * provider from the SessionRepositoryBinding in the given scope.
 */
package app.di7

import app.network2.AuthInterceptor
import app.meep.login.SessionRepositoryBinding
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryDefinition : Function2<Scope, ParametersHolder, AuthInterceptor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): AuthInterceptor {
        // Resolution fails here if no SessionRepositoryBinding is registered.
        return AuthInterceptor(
            tokenProvider = scope.get<SessionRepositoryBinding>()
        )
    }
}
