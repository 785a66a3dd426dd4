/*
 * Produces a ConfigHolder whose single dependency, TripPlanApi, is resolved from the Koin scope
 * handed to invoke.
 */
package app.di.definitions3

import app.config.ConfigHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.api.TripPlanApi

internal object SyncWorkerDefinition : Function2<Scope, ParametersHolder, ConfigHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ConfigHolder {
        return ConfigHolder(scope.get<TripPlanApi>())
    }
}
