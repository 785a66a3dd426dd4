/*
 * Adapts a plain action to a keyboard action: it runs the action and ignores the scope.
 */
package app.search2

import androidx.compose.foundation.text.KeyboardActionScope

internal class ClearAction(
    private val action: () -> Unit
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        action()
    }
}
