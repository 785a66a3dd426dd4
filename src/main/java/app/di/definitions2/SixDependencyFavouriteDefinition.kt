/*
 * Builds a FavouritesRepositoryImpl from four type-pinned bindings, a qualified Boolean flag, and
 * a user profile store resolved by parameter type.
 */
package app.di.definitions2

import app.auth.AuthRepository
import app.continuations.FavouritesRepositoryImpl
import favourites3.JalveNiaStore
import favourites3.FavouritesStore
import app.favourites.storage.FavouriteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object SixDependencyFavouriteDefinition : Function2<Scope, ParametersHolder, FavouritesRepositoryImpl> {
    /**
     * The feature flag is the Boolean registered under "HasFavouriteFeature". The AuthRepository
     * binding is what this constructor receives as its network monitor.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = FavouritesRepositoryImpl(
        remoteSource = scope.get<JalveNiaStore>(),
        localStore = scope.get<FavouritesStore>(),
        networkMonitor = scope.get<AuthRepository>(),
        favouritesApi = scope.get<FavouriteSource>(),
        featureEnabled = scope.get<Boolean>(named("HasFavouriteFeature")),
        userProfileStore = scope.get(),
    )
}
