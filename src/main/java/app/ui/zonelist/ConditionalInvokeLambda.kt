/*
 * Click handler that calls onClick only when enabled is false; when enabled is true, invoking it
 * does nothing.
 */
package app.ui.zonelist

import app.signin.TrackedCallback

class ConditionalInvokeLambda(
    val enabled: Boolean,
    val onClick: TrackedCallback
) : () -> Unit {
    override fun invoke() {
        if(!enabled) {
            onClick.invoke()
        }
    }
}
