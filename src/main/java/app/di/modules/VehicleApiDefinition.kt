package app.di.modules

import bm.C_2
import remote.api.VehicleApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves C_2 from scope and builds VehicleApi from its Java class.
 */
object VehicleApiDefinition : (Scope, ParametersHolder) -> VehicleApi {
    override fun invoke(scope: Scope, params: ParametersHolder): VehicleApi =
        scope.get<C_2>().b(VehicleApi::class.java)
}
