package app.settings.ui

import ui.formfields.PasswordState

/**
 * TextFieldUpdateLambda: updates the text value of the given PasswordState field.
 */
class TextFieldUpdateLambda(private val inputField: PasswordState) : (String) -> Unit {
    override fun invoke(it: String) {
        // The field's value is replaced with the full input string each time.
        inputField.updateValue(it)
    }
}
