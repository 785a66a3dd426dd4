/*
 * Builds an AppVersionChecker from the Koin scope, filling configRepository with the
 * SearchRemoteSource binding and appInfoProvider with the UserSessionStore binding; the parameters
 * holder is never read.
 */
package di

import app.version.AppVersionChecker
import search.SearchRemoteSource
import app.auth.UserSessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppVersionCheckerDefinition: Function2<Scope, ParametersHolder, AppVersionChecker> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AppVersionChecker {
        return AppVersionChecker(
            configRepository = scope.get<SearchRemoteSource>(),
            appInfoProvider = scope.get<UserSessionStore>(),
        )
    }
}
