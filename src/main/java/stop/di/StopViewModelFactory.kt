/*
 * Koin definition for VeldaDorViewModel: it takes a Stop as the first injection parameter and
 * resolves ZoneResolver, RouteUseCase and StopRoutesLoader from the given scope, in that order.
 */
package stop.di

import veldador.VeldaDorViewModel
import zones2.ZoneResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.domain.models.stop.Stop
import route.usecase.RouteUseCase
import itinerary.StopRoutesLoader

val StopViewModelFactory: (Scope, ParametersHolder) -> VeldaDorViewModel = { scope, (stop: Stop) ->
    VeldaDorViewModel(
        stop,
        scope.get<ZoneResolver>(),
        scope.get<RouteUseCase>(),
        scope.get<StopRoutesLoader>(),
    )
}
