package app.settings.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * NavigateLambda: on the keyboard action, moves focus down on the given focus manager.
 */
class NavigateLambda(private val navigator: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        // Moves focus down; the keyboard action argument is ignored.
        with(navigator) { moveFocus(FocusDirection.Down) }
    }
}
