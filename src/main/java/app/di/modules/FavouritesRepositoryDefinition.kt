/*
 * Builds a FavouritesRepository from the FavouritesApi that the Koin scope resolves; params go
 * unused.
 */
package app.di.modules

import favourites2.FavouritesRepository
import remote.api.FavouritesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FavouritesRepositoryDefinition : (Scope, ParametersHolder) -> FavouritesRepository {
    /**
     * FavouritesApiDefinition can supply that FavouritesApi from Retrofit.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FavouritesRepository =
        FavouritesRepository(scope.get<FavouritesApi>())
}
