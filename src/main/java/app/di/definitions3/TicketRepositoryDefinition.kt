/*
 * Builds an AuthTokenFetcher from UserProfileStore and TokenSource, both resolved from the Koin
 * scope; TokenSource is the type that MapTileClientDefinition constructs from a ThemeLookup.
 */
package app.di.definitions3

import app.auth.UserProfileStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import token.AuthTokenFetcher
import token.TokenSource

internal object TicketRepositoryDefinition : Function2<Scope, ParametersHolder, AuthTokenFetcher> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AuthTokenFetcher {
        return AuthTokenFetcher(scope.get<UserProfileStore>(), scope.get<TokenSource>())
    }
}
