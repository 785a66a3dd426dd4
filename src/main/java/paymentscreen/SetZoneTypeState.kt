/*
 * Writes the given FavouritesUiState into the nullable type state, so a call through it never
 * stores null.
 */
package paymentscreen

import androidx.compose.runtime.MutableState

class SetZoneTypeState(
    private val typeState: MutableState<FavouritesUiState?>,
) : Function1<FavouritesUiState, Unit> {
    override fun invoke(state: FavouritesUiState) {
        typeState.value = state
    }
}
