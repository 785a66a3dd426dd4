/*
 * Resets the shared FavouriteAction state to None without tracking any event.
 */
package favourites

import androidx.compose.runtime.MutableState

private class ClearStateHandler(state: MutableState<FavouriteAction>) : () -> Unit {

    val state = state
    override fun invoke() {
        state.value = FavouriteAction.None
    }
}
