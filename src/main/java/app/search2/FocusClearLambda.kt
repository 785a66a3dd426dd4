/*
 * Hides the software keyboard through the captured controller, and does nothing when the
 * controller is null.
 */
package app.search2

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class FocusClearLambda(
    private val focusRequester: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        focusRequester?.hide()
    }
}
