/*
 * Builds a RouteUseCase from a RemoteSubmitter and the UserProfileStore; the parameters holder is
 * ignored.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import route.usecase.RouteUseCase
import remote.RemoteSubmitter
import app.auth.UserProfileStore

internal object RouteUseCaseDefinition : Function2<Scope, ParametersHolder, RouteUseCase> {
    /**
     * The submitter is resolved before the profile store.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RouteUseCase = RouteUseCase(scope.get<RemoteSubmitter>(), scope.get<UserProfileStore>())
}
