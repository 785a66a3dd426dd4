/*
 * Builds the app.meep.zones ZoneRepository. Its local source is resolved by parameter type, and
 * the ZoneDataLoader binding is passed as its zone loader.
 */
package app.di.definitions2

import app.meep.zones.ZoneRepository
import app.zone.ZoneDataLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PairedStoreDefinition : Function2<Scope, ParametersHolder, ZoneRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ZoneRepository(
        localSource = scope.get(),
        loadZone = scope.get<ZoneDataLoader>(),
    )
}
