/*
 * Sends a search-select tracking event through onDone each time it receives a focused state;
 * unfocused states send nothing.
 */
package routelines

import androidx.compose.ui.focus.FocusState
import app.tracking.events.InfolinesSearchSelect
import app.tracking.events.Tracker

class OnStateReadyLambda(
    private val onDone: (Tracker.Event) -> Unit,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            onDone(InfolinesSearchSelect.instance)
        }
    }
}
