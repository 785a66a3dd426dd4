/*
 * Wraps a SubmitNewPasswordAction as a no-argument callback that calls it on every invocation.
 */
package app.forgotpassword

class ActionInvoker(
    val action: SubmitNewPasswordAction,
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
