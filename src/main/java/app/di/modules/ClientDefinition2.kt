package app.di.modules

import estimation.FareEstimateSource
import remote.api.FaresApi
import Ul.a_2
import Xl.b_2

/**
 * Produces FareEstimateSource; FaresApi must be registered in scope or resolution fails.
 */
object ClientDefinition2 : (b_2, a_2) -> FareEstimateSource {
    override fun invoke(scope: b_2, params: a_2): FareEstimateSource =
        FareEstimateSource(scope.a<FaresApi>(null, null, FaresApi::class))
}
