/*
 * Adapts a two-argument submit callback into a no-argument action. It reads the current email and
 * password text from the given field states each time it runs, not when it is built.
 */
package app.signin

import ui.formfields.EmailFieldState
import ui.formfields.NonBlankTextState

class SubmitWithFieldsAction(
    private val onSubmit: (String, String) -> Unit,
    private val emailState: EmailFieldState,
    private val passwordState: NonBlankTextState
) : () -> Unit {
    override fun invoke() {
        val value = emailState.value.value
        val value2 = passwordState.value.value
        onSubmit.invoke(value, value2)
    }
}
