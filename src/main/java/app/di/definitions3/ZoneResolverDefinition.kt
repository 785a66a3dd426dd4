/*
 * Builds a ZoneResolver from the UserProfileStore and ZoneRepository in the calling scope,
 * ignoring any parameters.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import app.auth.UserProfileStore
import repository.ZoneRepository
import org.koin.core.scope.Scope
import zones2.ZoneResolver

class ZoneResolverDefinition : Function2<Scope, ParametersHolder, ZoneResolver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneResolver {
        val zoneRepository = scope.get<ZoneRepository>()
        val userProfileStore = scope.get<UserProfileStore>()
        // The arguments go in as profile store then repository, the reverse of the lookup order
        // above.
        return ZoneResolver(
            userProfileStore,
            zoneRepository
        )
    }
}
