package app.di.modules

import bm.C_2
import remote.api.FavouritesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FavouritesApi comes from the shared C_2 instance resolved in this scope.
 */
object FavouritesApiDefinition : (Scope, ParametersHolder) -> FavouritesApi {
    override fun invoke(scope: Scope, params: ParametersHolder): FavouritesApi =
        scope.get<C_2>().b(FavouritesApi::class.java)
}
