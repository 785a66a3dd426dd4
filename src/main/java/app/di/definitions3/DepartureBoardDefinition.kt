/*
 * Builds a ZoneModeLoader from two scope lookups, UserProfileStore then ZoneModeRepository, in the
 * order its constructor takes them; a missing definition for either makes the whole build fail.
 */
package app.di.definitions3

import app.auth.UserProfileStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zones2.ZoneModeLoader
import repository.ZoneModeRepository

internal object DepartureBoardDefinition : Function2<Scope, ParametersHolder, ZoneModeLoader> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ZoneModeLoader {
        return ZoneModeLoader(scope.get<UserProfileStore>(), scope.get<ZoneModeRepository>())
    }
}
