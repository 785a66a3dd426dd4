/*
 * Zero-argument callback that forwards each invocation to the held NavigateBack action unchanged.
 */
package app.signup.phone

import app.signin.NavigateBack

// Kotlin class: app.signup.phone.ConfirmAction
internal class ConfirmAction(
    private val action: NavigateBack
) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
