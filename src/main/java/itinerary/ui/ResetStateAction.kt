/*
 * Each time it is invoked, clears any reserve dialog by setting the held state to NoDialog.
 */
package itinerary.ui

import androidx.compose.runtime.MutableState

class ResetStateAction(
    private val stateHolder: MutableState<ReserveDialogState>,
) : () -> Unit {
    override fun invoke() {
        stateHolder.value = ReserveDialogState.NoDialog
    }
}
