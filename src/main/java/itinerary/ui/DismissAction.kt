/*
 * Closes any reserve dialog by setting the held dialog state to NoDialog.
 */
package itinerary.ui

import androidx.compose.runtime.MutableState

class DismissAction(
    private val navigator: ItineraryViewModel,
    private val stateHolder: MutableState<ReserveDialogState>,
) : (Int, Boolean) -> Unit {
    override fun invoke(sliderValue: Int, switchValue: Boolean) {
        val state = navigator.currentState
        // ClearLoadingState is sent to the view model first, and only when its current state holds
        // an itinerary.
        if (state.itinerary != null) {
            navigator.updateState(ClearLoadingState)
        }
        stateHolder.value = ReserveDialogState.NoDialog
    }
}
