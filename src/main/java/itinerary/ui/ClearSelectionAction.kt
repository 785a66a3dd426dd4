/*
 * Each invocation resets the reserve dialog selection to BookTransitOnDemand.
 */
package itinerary.ui

import androidx.compose.runtime.MutableState

class ClearSelectionAction(
    private val selectionState: MutableState<ReserveDialogState>
) : () -> Unit {
    override fun invoke() {
        selectionState.value = ReserveDialogState.BookTransitOnDemand
    }
}
