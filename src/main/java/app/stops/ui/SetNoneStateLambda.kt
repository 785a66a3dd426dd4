/*
 * A no-argument function object that resets the given alert state to None.
 */
package app.stops.ui

import androidx.compose.runtime.MutableState

class SetNoneStateLambda(private val state: MutableState<FavouriteStopsAlertState>) : () -> Unit {
    override fun invoke() {
        state.value = FavouriteStopsAlertState.None
    }
}
