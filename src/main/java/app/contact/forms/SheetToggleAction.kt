/*
 * A no-argument action that moves focus down when expanded is true and otherwise clears focus
 * without forcing it.
 */
package app.contact.forms

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class SheetToggleAction(
    val expanded: Boolean,
    val sheetState: FocusManager
) : Function0<Unit> {
    override fun invoke() {
        if (expanded) {
            sheetState.moveFocus(FocusDirection.Down)
        } else {
            sheetState.clearFocus(false)
        }
    }
}
