/*
 * Callback with no arguments that clears the favourites selection by setting its state to null.
 */
package paymentscreen

import androidx.compose.runtime.MutableState

internal class ClearSelectionAction(
    private val selectionState: MutableState<FavouritesUiState?>
) : () -> Unit {
    override fun invoke() {
        selectionState.value = null
    }
}
