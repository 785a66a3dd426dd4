/*
 * Builds a ZoneIdResolver from the ZoneRepository and UserProfileStore in the calling scope, as
 * ZoneResolver and ZonesByTransport are built.
 */
package app.di.definitions3

import zones2.ZoneIdResolver
import app.auth.UserProfileStore
import org.koin.core.parameter.ParametersHolder
import repository.ZoneRepository
import org.koin.core.scope.Scope

class ZoneIdResolverDefinition : Function2<Scope, ParametersHolder, ZoneIdResolver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneIdResolver {
        val zoneRepository = scope.get<ZoneRepository>()
        val userProfileStore = scope.get<UserProfileStore>()
        // The profile store goes first in the constructor even though the repository is resolved
        // first.
        return ZoneIdResolver(
            userProfileStore,
            zoneRepository
        )
    }
}
