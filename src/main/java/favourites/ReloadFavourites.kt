/*
 * Sets the loading flag first, then runs the routes repository in viewModelScope, where the work
 * is cancelled along with the view model.
 */
package favourites

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun FavouritesViewModel.reloadFavourites() {
    updateState(LoadingStateUpdater.LOADING_UPDATER)
    viewModelScope.launch {
        routesRepository.execute()
    }
}
