/*
 * Builds a FareEstimateSource around the FaresApi resolved from the Koin scope, ignoring params.
 */
package app.di.modules

import estimation.FareEstimateSource
import remote.api.FaresApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FareEstimateSourceDefinition : (Scope, ParametersHolder) -> FareEstimateSource {
    /**
     * Koin throws if no FaresApi is resolvable.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FareEstimateSource =
        FareEstimateSource(scope.get<FaresApi>())
}
