package app.settings.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.runtime.State
import ui.formfields.PasswordConfirmState
import ui.formfields.PasswordState

/**
 * SubmitWithOptionalLambda: Handles form input validation and submission logic.
 */
class SubmitWithOptionalLambda(private val disposable: SoftwareKeyboardController?, private val onSubmit: (String, String, String?) -> Unit, private val primaryField: PasswordState, private val secondaryField: PasswordState, private val optionalField: PasswordConfirmState?, private val enabled: State<Boolean>) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        // disposable's hide() runs first on every action, whether or not the form is enabled.
        disposable?.hide()
        if (enabled.value){
            val primaryPassword = primaryField.value.value
            val confirmPassword = secondaryField.value.value
            // repeatPassword is null when optionalField is absent, letting onSubmit tell a missing
            // field from an empty one.
            val repeatPassword = optionalField?.value?.value
            onSubmit(primaryPassword, confirmPassword, repeatPassword)
        }
    }
}
