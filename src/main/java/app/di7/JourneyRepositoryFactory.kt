/*
 * Wraps the scope's JourneyApi in a new ThemeLifecycleCallbacks on each call; resolution fails if
 * JourneyApi is unbound.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.startup.ThemeLifecycleCallbacks
import journey.JourneyApi

object JourneyRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ThemeLifecycleCallbacks(scope.get<JourneyApi>())
    }
}
