/*
 * Handles confirmation of a pending stop: the accept event is tracked, the shared state returns to
 * None synchronously, and saveStopFavourite then runs for the stop's favouritableStopUI in a
 * coroutine on ioCoroutineScope.
 */
package favourites

import androidx.compose.runtime.MutableState
import app.tracking.events.FavouritesDeleteDialogAccept
import app.tracking.events.Tracker
import kotlinx.coroutines.launch

internal class ConfirmStopHandler(
    analytics: Tracker,
    viewModel: FavouritesViewModel,
    pendingAction: FavouriteAction,
    state: MutableState<FavouriteAction>
) : () -> Unit {

    val analytics = analytics
    val pendingAction = pendingAction
    val viewModel = viewModel
    val state = state

    override fun invoke() {
        analytics.trackEvent(FavouritesDeleteDialogAccept)
        state.value = FavouriteAction.None
        // Only a DeleteStop passes this cast; anything else throws.
        val deleteStop: FavouriteAction.DeleteStop =
            pendingAction as FavouriteAction.DeleteStop
        viewModel.ioCoroutineScope.launch {
            viewModel.saveStopFavourite(deleteStop.favouritableStopUI)
        }
    }
}
