package app.injection2

import availability.GetAvailabilityIfRequestedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import prisadex.PrisaDexViewModel
import zone2.ZoneCacheHolder
import zone2.ZoneFlowFactory
import zone2.ZoneSelector

/**
 * Builds the view model by resolving each dependency from the given Koin scope; the parameters
 * holder is ignored, so no runtime arguments reach the view model.
 */
internal object ViewModelCreator : (Scope, ParametersHolder) -> PrisaDexViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PrisaDexViewModel = PrisaDexViewModel(
        fetchFreeItemsUseCase = scope.get<ZoneFlowFactory>(),
        itemsCache = scope.get<ZoneCacheHolder>(),
        preferences = scope.get<ZoneSelector>(),
        getAvailabilityIfRequestedUseCase = scope.get<GetAvailabilityIfRequestedUseCase>(),
    )
}
