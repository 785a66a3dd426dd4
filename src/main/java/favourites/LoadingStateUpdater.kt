/*
 * Holds a reusable state updater that marks the favourites screen as loading.
 */
package favourites

object LoadingStateUpdater {
    val LOADING_UPDATER: (FavouritesScreenState) -> FavouritesScreenState = {
        it.copy(isLoading = true)
    }
}
