/*
 * Writes each new text value into the PasswordConfirmState's value2, replacing the previous value.
 */
package app.signup.phone

import ui.formfields.PasswordConfirmState

// Kotlin class: app.signup.phone.TextFieldValueLambda
internal class TextFieldValueLambda(
    private val handler: PasswordConfirmState
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        handler.value2 = text
    }
}
