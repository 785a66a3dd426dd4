package app.di.modules

import retrofit2.Retrofit
import remote.api.TripPlanApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves Retrofit from scope and builds TripPlanApi from its Java class.
 */
object TripPlanApiDefinition : (Scope, ParametersHolder) -> TripPlanApi {
    override fun invoke(scope: Scope, params: ParametersHolder): TripPlanApi =
        scope.get<Retrofit>().create(TripPlanApi::class.java)
}
