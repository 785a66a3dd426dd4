package app.settings.ui

import N.K0_2
import N0.q1_2
import androidx.compose.runtime.State
import ui.formfields.PasswordConfirmState
import ui.formfields.PasswordState

/**
 * SubmitWithOptionalLambda: Handles form input validation and submission logic.
 */
class SubmitWithOptionalLambda(private val disposable: q1_2?, private val onSubmit: (String, String, String?) -> Unit, private val primaryField: PasswordState, private val secondaryField: PasswordState, private val optionalField: PasswordConfirmState?, private val enabled: State<Boolean>) : (K0_2) -> Unit {
    override fun invoke(it: K0_2) {
        // disposable's b() runs first on every action, whether or not the form is enabled.
        disposable?.b()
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
