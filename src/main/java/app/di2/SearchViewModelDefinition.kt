/*
 * Koin definition for FavouriteStopsViewModel. It ignores injection parameters and resolves five
 * dependencies from the scope, passing them positionally.
 */
package app.di2

import app.stops.ui.FavouriteStopsViewModel
import favourites.domain.FavouriteAddressSaver
import favourites.domain.FavouriteSaver
import favourites.domain.FavouriteStopState
import itinerary.StopRoutesModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import transit.filter.ZoneLookup

object SearchViewModelDefinition : Function2<Scope, ParametersHolder, FavouriteStopsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FavouriteStopsViewModel {
        // Koin resolves by the declared type FavouriteAddressSaver; the local name plays no part
        // in lookup.
        val favouriteNamer: FavouriteAddressSaver = scope.get()
        val favouriteStopState: FavouriteStopState = scope.get()
        val zoneLookup: ZoneLookup = scope.get()
        val favouriteSaver: FavouriteSaver = scope.get()
        val stopRoutes: StopRoutesModule = scope.get()
        // Positional arguments must stay in the constructor's order.
        return FavouriteStopsViewModel(
            favouriteNamer,
            favouriteStopState,
            zoneLookup,
            favouriteSaver,
            stopRoutes,
        )
    }
}
