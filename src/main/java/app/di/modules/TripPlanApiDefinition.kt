package app.di.modules

import bm.C_2
import remote.api.TripPlanApi
import Ul.a_2
import Xl.b_2

/**
 * Resolves C_2 from scope and builds TripPlanApi from its Java class.
 */
object TripPlanApiDefinition : (b_2, a_2) -> TripPlanApi {
    override fun invoke(scope: b_2, params: a_2): TripPlanApi =
        scope.a<C_2>(null, null, C_2::class).b(TripPlanApi::class.java)
}
