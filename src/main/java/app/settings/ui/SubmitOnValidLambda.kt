package app.settings.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.runtime.State
import ui.formfields.PasswordConfirmState
import ui.formfields.PasswordState

/**
 * SubmitOnValidLambda: handles password form validation and submission, invoking onSubmit with form data when submitted.
 */
class SubmitOnValidLambda(private val disposable: SoftwareKeyboardController?, private val onSubmit: (String, String, String) -> Unit, private val primaryField: PasswordState, private val secondaryField: PasswordState, private val tertiaryField: PasswordConfirmState, private val enabled: State<Boolean>) : (KeyboardActionScope) -> Unit {
    /**
     * disposable's hide() runs on every keyboard action, even when the form is disabled and nothing
     * is submitted.
     */
    override fun invoke(it: KeyboardActionScope) {
        disposable?.hide()
        // Submission happens only while enabled is true, so an invalid form never reaches
        // onSubmit.
        if (enabled.value){
            val secondaryPassword = primaryField.value.value
            val secondaryConfirmPassword = secondaryField.value.value
            val currentPassword = tertiaryField.value.value
            // Argument order follows the field order: primary, secondary, then tertiary value.
            onSubmit(secondaryPassword, secondaryConfirmPassword, currentPassword)
        }
    }
}
