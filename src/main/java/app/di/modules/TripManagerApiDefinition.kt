package app.di.modules

import retrofit2.Retrofit
import remote.api.TripManagerApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TripManagerApi by passing its Java class to the Retrofit instance resolved from scope.
 */
object TripManagerApiDefinition : (Scope, ParametersHolder) -> TripManagerApi {
    override fun invoke(scope: Scope, params: ParametersHolder): TripManagerApi =
        scope.get<Retrofit>().create(TripManagerApi::class.java)
}
