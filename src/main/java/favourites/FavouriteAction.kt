/*
 * Represents what the user is doing on the favourites screen: deleting a stop, route or place,
 * adding or editing a place, or nothing pending.
 */
package favourites

import app.favourites.model.FavouritableRouteUI
import app.favourites.model.FavouritableStopUI
import app.favourites.model.JalveNiaUI

sealed class FavouriteAction {
    data class DeleteStop(
        val favouritableStopUI: FavouritableStopUI,
    ) : FavouriteAction()

    data class DeleteRoute(
        val favouritableRouteUI: FavouritableRouteUI,
    ) : FavouriteAction()

    data class DeletePlace(val jalveNiaUI: JalveNiaUI) : FavouriteAction()

    /**
     * A null place means a new place is being added rather than an existing one edited.
     */
    data class AddOrEditPlace(val jalveNiaUI: JalveNiaUI?) : FavouriteAction()
    data object None : FavouriteAction()
}
