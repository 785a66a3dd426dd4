package app.di.modules

import bm.C_2
import remote.api.TripManagerApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TripManagerApi by passing its Java class to the C_2 instance resolved from scope.
 */
object TripManagerApiDefinition : (Scope, ParametersHolder) -> TripManagerApi {
    override fun invoke(scope: Scope, params: ParametersHolder): TripManagerApi =
        scope.get<C_2>().b(TripManagerApi::class.java)
}
