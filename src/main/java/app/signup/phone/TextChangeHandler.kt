/*
 * Text-change callback that writes each new string into the EmailState's value2 property.
 */
package app.signup.phone

import ui.formfields.EmailState

// Kotlin class: app.signup.phone.TextChangeHandler
internal class TextChangeHandler(
    private val target: EmailState
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        target.value2 = text
    }
}
