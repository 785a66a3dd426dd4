/*
 * Koin definition that creates a VehicleAddTracker over the container's EventLogger and ignores
 * the call parameters; instance is one reusable copy of the definition.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.EventLogger
import app.analytics.VehicleAddTracker

class CacheDefinition : Function2<Scope, ParametersHolder, VehicleAddTracker> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): VehicleAddTracker {
        return VehicleAddTracker(scope.get<EventLogger>())
    }

    companion object {
        val instance: CacheDefinition = CacheDefinition()
    }
}
