/*
 * Keyboard action that submits the draft code and the confirm field's value only when the field
 * reports valid input; otherwise the key press does nothing.
 */
package app.forgotpassword

import androidx.compose.foundation.text.KeyboardActionScope
import app.confirmcode.CodeState
import ui.formfields.PasswordConfirmState

class ConditionalSubmitAction(
    val field: PasswordConfirmState,
    val onSubmit: (String, String, String) -> Unit,
    val draft: CodeState,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(input: KeyboardActionScope) {
        if (field.isValid()) {
            onSubmit(draft.code, field.value2, field.value2)
        }
    }
}
