/*
 * Keyboard action that moves focus down to the element below through the given FocusManager, on
 * every key action it receives.
 */
package app.forgotpassword

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class ScopedStoreAction(
    val store: FocusManager,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(input: KeyboardActionScope) {
        store.moveFocus(FocusDirection.Down)
    }
}
