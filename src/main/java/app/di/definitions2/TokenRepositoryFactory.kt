/*
 * Builds the auth TokenRepositoryImpl from an app.auth.api TokenRepository plus a CredentialsApi,
 * both fetched from the Koin scope on each call.
 */
package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [auth.TokenRepositoryImpl]. */
internal object TokenRepositoryFactory : Function2<Scope, ParametersHolder, auth.TokenRepositoryImpl> {
    /**
     * The token repository is resolved before the credentials API, so its absence is reported
     * first.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): auth.TokenRepositoryImpl = auth.TokenRepositoryImpl(
        scope.get<app.auth.api.TokenRepository>(),
        scope.get<app.auth.api.CredentialsApi>()
    )
}
