/*
 * A click action that clears focus through the given focus manager.
 */
package app.placeholder

import androidx.compose.ui.focus.FocusManager

class HideStateLambda(val state: FocusManager) : Function0<Unit> {
    override fun invoke() = state.clearFocus(false)
}
