/*
 * Builds PrisaDexViewModel from the Koin scope it is handed, and ignores its parameters. It
 * resolves the zone flow factory, cache holder and selector directly, and wraps one more resolved
 * dependency in ZoneStoreHolder.
 */
package app.injection2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import prisadex.PrisaDexViewModel
import store.ZoneStoreHolder
import zone2.ZoneCacheHolder
import zone2.ZoneFlowFactory
import zone2.ZoneSelector

internal object ViewModelCreator : (Scope, ParametersHolder) -> PrisaDexViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PrisaDexViewModel = PrisaDexViewModel(
        getZonesUseCase = scope.get<ZoneFlowFactory>(),
        cacheHolder = scope.get<ZoneCacheHolder>(),
        selectZoneUseCase = scope.get<ZoneSelector>(),
        zoneStore = ZoneStoreHolder(scope.get()),
    )
}
