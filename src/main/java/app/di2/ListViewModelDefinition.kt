/*
 * Koin definition for the zone-list FavouritesViewModel. It ignores injection parameters and
 * builds the ViewModel entirely from five scope-resolved dependencies mapped onto named arguments.
 */
package app.di2

import zones2.LoadAllZones
import app.ui.zonelist.FavouritesViewModel
import favourites.domain.FavouriteNameSaver
import favourites.domain.FavouriteSaver
import favourites.domain.FavouriteStopState
import itinerary.StopListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListViewModelDefinition : Function2<Scope, ParametersHolder, FavouritesViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FavouritesViewModel {
        val favouriteNamer: FavouriteNameSaver = scope.get()
        val loadAllZones: LoadAllZones = scope.get()
        val favouriteStopState: FavouriteStopState = scope.get()
        val stopRoutes: StopListUseCase = scope.get()
        val favouriteSaver: FavouriteSaver = scope.get()
        // Parameter names differ from the dependency types: for example, FavouriteNameSaver feeds
        // favouriteRepository and StopListUseCase feeds tracker. The named arguments are what fix
        // this mapping.
        return FavouritesViewModel(
            favouriteRepository = favouriteNamer,
            routeRepository = loadAllZones,
            stopRepository = favouriteStopState,
            tracker = stopRoutes,
            userFavouriteRepository = favouriteSaver
        )
    }
}
