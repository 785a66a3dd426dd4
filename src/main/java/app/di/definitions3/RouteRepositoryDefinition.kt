/*
 * Assembles a StopRoutesLoader from AccountApi and UserProfileStore, resolved from the Koin scope
 * in that order to match the loader's positional constructor parameters.
 */
package app.di.definitions3

import api.AccountApi
import app.auth.UserProfileStore
import itinerary.StopRoutesLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RouteRepositoryDefinition : Function2<Scope, ParametersHolder, StopRoutesLoader> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): StopRoutesLoader {
        return StopRoutesLoader(scope.get<AccountApi>(), scope.get<UserProfileStore>())
    }
}
