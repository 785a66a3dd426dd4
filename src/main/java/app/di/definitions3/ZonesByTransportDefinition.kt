/*
 * Builds ZonesByTransport from the ZoneRepository and UserProfileStore resolved from the calling
 * scope; passed parameters are unused.
 */
package app.di.definitions3

import app.auth.UserProfileStore
import org.koin.core.parameter.ParametersHolder
import repository.ZoneRepository
import org.koin.core.scope.Scope
import zones2.ZonesByTransport

class ZonesByTransportDefinition : Function2<Scope, ParametersHolder, ZonesByTransport> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZonesByTransport {
        val zoneRepository = scope.get<ZoneRepository>()
        val userProfileStore = scope.get<UserProfileStore>()
        // The wiring matches the zone resolvers: the repository is looked up first, yet handed
        // over after the profile store.
        return ZonesByTransport(
            userProfileStore,
            zoneRepository
        )
    }
}
