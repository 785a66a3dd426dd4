/*
 * Keyboard-action handler that ignores its scope and only clears focus, without forcing it,
 * through the held FocusManager.
 */
package errors

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class ClearLoadingFlagLambda(
	private val viewModel: FocusManager
) : (KeyboardActionScope) -> Unit {
	override fun invoke(scope: KeyboardActionScope) {
		viewModel.clearFocus(false)
	}
}
