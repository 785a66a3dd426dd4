/*
 * On confirm, sends FavouritesDeleteDialogAccept, clears the shared FavouriteAction to None and
 * starts saveRouteFavourite for the pending route's favouritableRouteUI on ioCoroutineScope,
 * returning without waiting for it.
 */
package favourites

import androidx.compose.runtime.MutableState
import app.tracking.events.FavouritesDeleteDialogAccept
import app.tracking.events.Tracker
import kotlinx.coroutines.launch

internal class ConfirmRouteHandler(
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
        // Requires a DeleteRoute; another action throws ClassCastException here, after state has
        // already been set to None.
        val deleteRoute: FavouriteAction.DeleteRoute =
            pendingAction as FavouriteAction.DeleteRoute
        viewModel.ioCoroutineScope.launch {
            viewModel.saveRouteFavourite(deleteRoute.favouritableRouteUI)
        }
    }
}
