/*
 * Builds a TripDetailViewModel for Koin. The TripDetailUI comes from the caller's parameters, and
 * the configuration, itinerary and invoice dependencies are resolved from the scope.
 */
package tripdetail3

import app.meep.common.models.trips.TripDetailUI
import map.ItineraryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tortaria.TortaRiaHolder
import app.settings.AppConfiguration
import tripdetail2.TripDetailViewModel

internal object TripDetailViewModelFactory : (Scope, ParametersHolder) -> TripDetailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TripDetailViewModel {
        // Callers must pass the TripDetailUI as parameter 0. The invoiceService argument is filled
        // by looking up TortaRiaHolder.
        val tripDetailUI = params.elementAt<TripDetailUI>(0, TripDetailUI::class)
        return TripDetailViewModel(
            appConfiguration = scope.get<AppConfiguration>(),
            itineraryService = scope.get<ItineraryService>(),
            tripDetailUI = tripDetailUI,
            invoiceService = scope.get<TortaRiaHolder>(),
        )
    }
}
