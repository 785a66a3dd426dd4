package app.di.definitions2

import app.core.zones.ZoneRepository
import app.zone.ZoneDataLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Only the second argument is pinned to ZoneDataLoader; the first resolves by inferred type.
 */
object PairedStoreDefinition : Function2<Scope, ParametersHolder, ZoneRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ZoneRepository(
        zoneSource = scope.get(),
        zoneRepository = scope.get<ZoneDataLoader>(),
    )
}
