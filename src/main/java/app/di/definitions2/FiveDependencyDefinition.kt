/*
 * Builds an AuthRepositoryImpl from five scope lookups. ScreenTracker and EventListener are pinned
 * by explicit type arguments, and the other three are resolved by their constructor parameter
 * types.
 */
package app.di.definitions2

import app.callbacks.EventListener
import app.tracking.events.ScreenTracker
import auth.AuthRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FiveDependencyDefinition : Function2<Scope, ParametersHolder, AuthRepositoryImpl> {
    /**
     * Each lookup throws if the scope has no matching definition, so all five bindings must be
     * registered before this runs.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = AuthRepositoryImpl(
        getCurrentUser = scope.get(),
        screenTracker = scope.get<ScreenTracker>(),
        getUserStore = scope.get(),
        refreshUser = scope.get(),
        getPreferences = scope.get<EventListener>(),
    )
}
