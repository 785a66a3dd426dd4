package app.settings.ui

import ui.formfields.PasswordState

/**
 * InputFieldUpdateLambda: updates the text input value for the given password field.
 */
class InputFieldUpdateLambda(private val inputField: PasswordState) : (String) -> Unit {
    override fun invoke(it: String) {
        // Overwrites the stored value with the complete input text.
        inputField.updateValue(it)
    }
}
