package app.settings.ui

import ui.formfields.PasswordConfirmState

/**
 * TextChangeLambda: updates the text state of PasswordConfirmState when the input field value changes.
 */
class TextChangeLambda(private val textField: PasswordConfirmState) : (String) -> Unit {
    override fun invoke(it: String) {
        // Every keystroke replaces the whole stored value with the new text.
        textField.updateValue(it)
    }
}
