/*
 * Wraps two steps as one no-argument function: it clears focus without forcing it, then runs
 * onDismiss.
 */
package app.contact.forms

import androidx.compose.ui.focus.FocusManager

class DismissAndRunAction(
    val sheetState: FocusManager,
    val onDismiss: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        sheetState.clearFocus(false)
        onDismiss()
    }
}
