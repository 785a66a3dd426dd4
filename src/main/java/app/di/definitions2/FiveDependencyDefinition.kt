package app.di.definitions2

import app.callbacks.EventListener
import app.tracking.events.ScreenTracker
import auth.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Three arguments resolve by inferred type and two by explicit type; each must have exactly one
 * matching binding in scope.
 */
object FiveDependencyDefinition : Function2<Scope, ParametersHolder, AuthRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = AuthRepository(
        accessTokenService = scope.get(),
        screenTracker = scope.get<ScreenTracker>(),
        sessionApi = scope.get(),
        authenticationApi = scope.get(),
        socialMediaLoginApi = scope.get<EventListener>(),
    )
}
