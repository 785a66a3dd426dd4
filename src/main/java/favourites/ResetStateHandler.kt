/*
 * Tracks DeleteDialogCancel, then clears the shared FavouriteAction to None; it keeps only the
 * tracker and the state reference.
 */
package favourites

import androidx.compose.runtime.MutableState
import app.tracking.events.DeleteDialogCancel
import app.tracking.events.Tracker

private class ResetStateHandler(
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
