/*
 * Logs DeleteDialogCancel and returns the shared FavouriteAction state to None, in that order,
 * exactly as CancelHandler does.
 */
package favourites

import androidx.compose.runtime.MutableState
import app.tracking.events.DeleteDialogCancel
import app.tracking.events.Tracker

internal class DismissHandler(
    analytics: Tracker,
    state: MutableState<FavouriteAction>
) : () -> Unit {

    val analytics = analytics
    val state = state
    override fun invoke() {
        analytics.trackEvent(DeleteDialogCancel.instance)
        state.value = FavouriteAction.None
    }
}
