/*
 * Moves focus to the next focusable element through the given FocusManager, the same step
 * StoreResetAction takes.
 */
package app.forgotpassword

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class StoreResetOnClickAction(
    val store: FocusManager,
) : Function0<Unit> {
    override fun invoke() {
        store.moveFocus(FocusDirection.Next)
    }
}
