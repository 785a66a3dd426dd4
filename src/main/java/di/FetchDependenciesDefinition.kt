/*
 * Builds FetchDependencies from the Koin scope, resolving zoneCache, vehicleApi and idProvider by
 * type; the parameters holder is ignored, and Koin's get fails if any of these bindings is absent.
 */
package di

import transit.filter.FetchDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FetchDependenciesDefinition: Function2<Scope, ParametersHolder, FetchDependencies> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FetchDependencies {
        return FetchDependencies(
            zoneCache = scope.get(),
            vehicleApi = scope.get(),
            idProvider = scope.get(),
        )
    }
}
