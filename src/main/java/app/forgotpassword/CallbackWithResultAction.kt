/*
 * Hands a new CodeState built from 6 to the result callback, then runs the completion callback, in
 * that order.
 */
package app.forgotpassword

import app.confirmcode.CodeState

class CallbackWithResultAction(
    val onResult: (CodeState) -> Unit,
    val onComplete: () -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        onResult(CodeState(6))
        onComplete.invoke()
    }
}
