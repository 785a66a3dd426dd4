package app.di.modules

import bm.C_2
import remote.api.FavouritesApi
import Ul.a_2
import Xl.b_2

/**
 * FavouritesApi comes from the shared C_2 instance resolved in this scope.
 */
object FavouritesApiDefinition : (b_2, a_2) -> FavouritesApi {
    override fun invoke(scope: b_2, params: a_2): FavouritesApi =
        scope.a<C_2>(null, null, C_2::class).b(FavouritesApi::class.java)
}
