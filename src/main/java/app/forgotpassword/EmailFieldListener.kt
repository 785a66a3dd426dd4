/*
 * Copies text from autofill into the email state's value.
 */
package app.forgotpassword

import ui.formfields.EmailState

class EmailFieldListener(
    private val emailState: EmailState,
) : (String) -> Unit {
    override fun invoke(it: String) {
        emailState.value2 = it
    }
}
