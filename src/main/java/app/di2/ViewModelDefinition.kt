/*
 * Koin definition for favourites.FavouritesViewModel, which is a different class from the
 * zone-list one with the same simple name. It takes no injection parameters and resolves seven
 * dependencies from the scope.
 */
package app.di2

import app.favourites.FavouritePlacesSource
import favourites.FavouritesViewModel
import favourites.domain.JalveNiaNamer
import favourites.domain.JalveNiaUpdater
import favourites.domain.FavouriteRunner
import favourites.domain.FavouriteSaver
import favourites.domain.FavouriteStopState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import transit.filter.ZoneLookup

object ViewModelDefinition : Function2<Scope, ParametersHolder, FavouritesViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): FavouritesViewModel {
        // appModule provides this as a single, so every ViewModel built here shares the same
        // resources-backed instance.
        val privateFavouritesRepository: FavouritePlacesSource = scope.get()
        val jalveNiaNamer: JalveNiaNamer = scope.get()
        val jalveNiaUpdater: JalveNiaUpdater = scope.get()
        val zoneLookup: ZoneLookup = scope.get()
        val favouriteSaver: FavouriteSaver = scope.get()
        val favouriteRunner: FavouriteRunner = scope.get()
        val favouriteStopState: FavouriteStopState = scope.get()
        // Arguments are positional; their order must match FavouritesViewModel's constructor.
        return FavouritesViewModel(
            privateFavouritesRepository,
            jalveNiaNamer,
            jalveNiaUpdater,
            zoneLookup,
            favouriteSaver,
            favouriteRunner,
            favouriteStopState,
        )
    }
}
