/*
 * Keyboard action handler that calls onConfirm only when enabled was true at construction;
 * otherwise the action does nothing.
 */
package app.signin

import androidx.compose.foundation.text.KeyboardActionScope

class ConditionalActionLambda(
    private val enabled: Boolean,
    private val onConfirm: () -> Unit
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(modifier: KeyboardActionScope) {
        return if(enabled) {
            onConfirm()
        } else {
            Unit
        }
    }
}
