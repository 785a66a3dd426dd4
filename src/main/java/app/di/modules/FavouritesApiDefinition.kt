package app.di.modules

import retrofit2.Retrofit
import remote.api.FavouritesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FavouritesApi comes from the shared Retrofit instance resolved in this scope.
 */
object FavouritesApiDefinition : (Scope, ParametersHolder) -> FavouritesApi {
    override fun invoke(scope: Scope, params: ParametersHolder): FavouritesApi =
        scope.get<Retrofit>().create(FavouritesApi::class.java)
}
