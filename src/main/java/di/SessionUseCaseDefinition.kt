/*
 * Builds a SessionUseCase from the Koin scope, resolving authRepository, sessionRepository and
 * eventSink by type; the parameters holder is ignored.
 */
package di

import app.meep.login.SessionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionUseCaseDefinition: Function2<Scope, ParametersHolder, SessionUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SessionUseCase {
        return SessionUseCase(
            authRepository = scope.get(),
            sessionRepository = scope.get(),
            eventSink = scope.get(),
        )
    }
}
