/*
 * Koin definition that creates a CardAddTracker over the container's EventLogger and ignores the
 * call parameters; instance is one reusable copy of the definition.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.analytics.CardAddTracker
import app.analytics.EventLogger

class ConfigDefinition : Function2<Scope, ParametersHolder, CardAddTracker> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): CardAddTracker {
        return CardAddTracker(scope.get<EventLogger>())
    }

    companion object {
        val instance: ConfigDefinition = ConfigDefinition()
    }
}
