/*
 * Registers the app's Koin graph: one shared FavouritePlacesSource and five ViewModel factories.
 * Each factory delegates to a definition object that reads collaborators from the scope.
 */
package app.di2

import app.favourites.FavouritePlacesSource
import app.stops.ui.FavouriteStopsViewModel
import app.stops.ui.StopMapViewModel
import jalvenia.JalveNiaViewModel
import favourites.FavouritesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module {

    single<FavouritePlacesSource>(definition = ResourcesDefinition)

    viewModel<FavouritesViewModel>(definition = ViewModelDefinition)

    viewModel<StopMapViewModel>(definition = ItemViewModelDefinition)

    viewModel<JalveNiaViewModel>(definition = DetailViewModelDefinition)

    // The fully qualified name keeps this zone-list class apart from the imported
    // favourites.FavouritesViewModel.
    viewModel<app.ui.zonelist.FavouritesViewModel>(definition = ListViewModelDefinition)

    viewModel<FavouriteStopsViewModel>(definition = SearchViewModelDefinition)

}
