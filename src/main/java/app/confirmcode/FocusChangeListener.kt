/*
 * Passes focus changes to autofill: a focused state requests autofill for the node, and any other
 * state cancels it. With no autofill handler, nothing happens.
 */
package app.confirmcode

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusState

@OptIn(ExperimentalComposeUiApi::class)
class FocusChangeListener(
    private val focusHandler: Autofill?,
    private val focusNode: AutofillNode
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        if (focusHandler != null) {
            if (focusState.isFocused) {
                focusHandler.requestAutofillForNode(focusNode);
            } else {
                focusHandler.cancelAutofillForNode(focusNode);
            };
        };
    }
}
