/*
 * Stores every text change directly into the PasswordState's value2, with no checks on the text.
 */
package app.signup.phone

import ui.formfields.PasswordState

// Kotlin class: app.signup.phone.TextInputChangeLambda
internal class TextInputChangeLambda(
    private val handler: PasswordState
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        handler.value2 = text
    }
}
