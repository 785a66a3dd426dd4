package app.di.modules

import bm.C_2
import remote.api.VehicleApi
import Ul.a_2
import Xl.b_2

/**
 * Resolves C_2 from scope and builds VehicleApi from its Java class.
 */
object VehicleApiDefinition : (b_2, a_2) -> VehicleApi {
    override fun invoke(scope: b_2, params: a_2): VehicleApi =
        scope.a<C_2>(null, null, C_2::class).b(VehicleApi::class.java)
}
