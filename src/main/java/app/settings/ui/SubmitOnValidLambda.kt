package app.settings.ui

import N.K0_2
import N0.q1_2
import androidx.compose.runtime.State
import ui.formfields.PasswordConfirmState
import ui.formfields.PasswordState

/**
 * SubmitOnValidLambda: handles password form validation and submission, invoking onSubmit with form data when submitted.
 */
class SubmitOnValidLambda(private val disposable: q1_2?, private val onSubmit: (String, String, String) -> Unit, private val primaryField: PasswordState, private val secondaryField: PasswordState, private val tertiaryField: PasswordConfirmState, private val enabled: State<Boolean>) : (K0_2) -> Unit {
    /**
     * disposable's b() runs on every keyboard action, even when the form is disabled and nothing
     * is submitted.
     */
    override fun invoke(it: K0_2) {
        disposable?.b()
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
