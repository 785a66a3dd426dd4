/*
 * Submits the captured draft code together with both fields' values, which are read at call time,
 * so edits made after construction are included.
 */
package app.forgotpassword

import app.confirmcode.CodeState
import ui.formfields.PasswordConfirmState
import ui.formfields.PasswordState

class SubmitWithStateAction(
    val onSubmit: (String, String, String) -> Unit,
    val draft: CodeState,
    val emailState: PasswordState,
    val passwordState: PasswordConfirmState,
) : Function0<Unit> {
    override fun invoke() {
        onSubmit(draft.code, emailState.value2, passwordState.value2)
    }
}
