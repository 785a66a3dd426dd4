/*
 * Koin definition that creates a SharingEventTracker over the container's EventLogger and ignores
 * the call parameters; instance is one reusable copy of the definition.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.EventLogger
import app.analytics.SharingEventTracker

class ServiceDefinition : Function2<Scope, ParametersHolder, SharingEventTracker> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): SharingEventTracker {
        return SharingEventTracker(scope.get<EventLogger>())
    }

    companion object {
        val instance: ServiceDefinition = ServiceDefinition()
    }
}
