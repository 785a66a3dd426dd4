/*
 * Writes each text change straight into the confirm field's value2, with no validation at this
 * step.
 */
package app.forgotpassword

import ui.formfields.PasswordConfirmState

class FieldUpdateAction(
    val field: PasswordConfirmState,
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        field.value2 = input
    }
}
