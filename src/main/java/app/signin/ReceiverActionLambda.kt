/*
 * Keyboard action handler that ignores its scope and runs the captured RetryAction on every call.
 */
package app.signin

import paymentscreen.RetryAction
import androidx.compose.foundation.text.KeyboardActionScope

class ReceiverActionLambda(
    private val action: RetryAction
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(modifier: KeyboardActionScope) {
        return action()
    }
}
