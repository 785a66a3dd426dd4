package app.di.modules

import bm.C_2
import remote.api.TripManagerApi
import Ul.a_2
import Xl.b_2

/**
 * Builds TripManagerApi by passing its Java class to the C_2 instance resolved from scope.
 */
object TripManagerApiDefinition : (b_2, a_2) -> TripManagerApi {
    override fun invoke(scope: b_2, params: a_2): TripManagerApi =
        scope.a<C_2>(null, null, C_2::class).b(TripManagerApi::class.java)
}
