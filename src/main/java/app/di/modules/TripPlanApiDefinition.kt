package app.di.modules

import bm.C_2
import remote.api.TripPlanApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves C_2 from scope and builds TripPlanApi from its Java class.
 */
object TripPlanApiDefinition : (Scope, ParametersHolder) -> TripPlanApi {
    override fun invoke(scope: Scope, params: ParametersHolder): TripPlanApi =
        scope.get<C_2>().b(TripPlanApi::class.java)
}
