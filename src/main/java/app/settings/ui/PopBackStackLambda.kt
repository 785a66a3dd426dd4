package app.settings.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * PopBackStackLambda: on the keyboard action, moves focus down on the given focus manager.
 */
class PopBackStackLambda(private val navigator: FocusManager) : (KeyboardActionScope) -> Unit {
    /**
     * Identical to NavigateLambda: moves focus down and ignores the keyboard action argument.
     */
    override fun invoke(it: KeyboardActionScope) {
        with(navigator) { moveFocus(FocusDirection.Down) }
    }
}
