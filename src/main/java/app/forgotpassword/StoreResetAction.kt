/*
 * Callback that moves focus to the next focusable element in order, through the given
 * FocusManager.
 */
package app.forgotpassword

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class StoreResetAction(
    val store: FocusManager,
) : Function0<Unit> {
    override fun invoke() {
        store.moveFocus(FocusDirection.Next)
    }
}
