/*
 * Copies each text change directly into the field's value2, with no checks at this step.
 */
package app.forgotpassword

import ui.formfields.PasswordState

class TextFieldUpdateAction(
    val textField: PasswordState,
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        textField.value2 = input
    }
}
