/*
 * Confirms a pending place action: it tracks FavouritesDeleteDialogAccept, resets the shared state
 * to None, then launches savePlaceFavourite with the pending item's jalveNiaUI on the view model's
 * IO scope and returns without waiting.
 */
package favourites

import androidx.compose.runtime.MutableState
import app.tracking.events.FavouritesDeleteDialogAccept
import app.tracking.events.Tracker
import kotlinx.coroutines.launch

internal class ConfirmPlaceHandler(
    analytics: Tracker,
    viewModel: FavouritesViewModel,
    pendingAction: FavouriteAction,
    state: MutableState<FavouriteAction>
) : () -> Unit {

    val analytics = analytics
    val viewModel = viewModel
    val pendingAction = pendingAction
    val state = state
    override fun invoke() {
        analytics.trackEvent(FavouritesDeleteDialogAccept)
        state.value = FavouriteAction.None
        // pendingAction must be a DeletePlace; any other action makes this cast throw before the
        // launch, with state already None.
        val deletePlace: FavouriteAction.DeletePlace =
            pendingAction as FavouriteAction.DeletePlace
        viewModel.ioCoroutineScope.launch {
            viewModel.savePlaceFavourite(deletePlace.jalveNiaUI)
        }
    }
}
