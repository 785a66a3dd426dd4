package app.di.modules

import favourites2.FavouritesRepository
import remote.api.FavouritesApi
import Ul.a_2
import Xl.b_2

/**
 * Produces FavouritesRepository backed by FavouritesApi, which is in turn built from C_2.
 */
object ListenerDefinition2 : (b_2, a_2) -> FavouritesRepository {
    override fun invoke(scope: b_2, params: a_2): FavouritesRepository =
        FavouritesRepository(scope.a<FavouritesApi>(null, null, FavouritesApi::class))
}
