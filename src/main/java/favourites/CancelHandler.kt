/*
 * Invoked with no arguments, records a DeleteDialogCancel event and then sets the shared
 * FavouriteAction state back to None.
 */
package favourites

import androidx.compose.runtime.MutableState
import app.tracking.events.DeleteDialogCancel
import app.tracking.events.Tracker

private class CancelHandler(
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
