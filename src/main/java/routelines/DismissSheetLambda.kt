/*
 * Clears focus whenever a keyboard action fires, calling clearFocus with force set to false.
 */
package routelines

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class DismissSheetLambda(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        focusManager.clearFocus(false)
    }
}
