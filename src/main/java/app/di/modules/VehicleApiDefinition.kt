package app.di.modules

import retrofit2.Retrofit
import remote.api.VehicleApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves Retrofit from scope and builds VehicleApi from its Java class.
 */
object VehicleApiDefinition : (Scope, ParametersHolder) -> VehicleApi {
    override fun invoke(scope: Scope, params: ParametersHolder): VehicleApi =
        scope.get<Retrofit>().create(VehicleApi::class.java)
}
