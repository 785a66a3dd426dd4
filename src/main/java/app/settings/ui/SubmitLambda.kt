package app.settings.ui

import androidx.compose.ui.platform.SoftwareKeyboardController
import ui.formfields.PasswordConfirmState
import ui.formfields.PasswordState

/**
 * SubmitLambda: handles the password form submission, invoking the onSubmit callback with the field values.
 *
 * @param disposable An optional handler whose hide() is called before processing.
 * @param onSubmit Callback invoked with primary password, secondary password, and optional third value.
 * @param primaryField The primary password input field state.
 * @param secondaryField The secondary password input field state.
 * @param optionalField An optional third input field state.
 */
class SubmitLambda(private val disposable: SoftwareKeyboardController?, private val onSubmit: (String, String, String?) -> Unit, private val primaryField: PasswordState, private val secondaryField: PasswordState, private val optionalField: PasswordConfirmState?) : () -> Unit {
    /**
     * Unlike the keyboard variants, this submits without checking any enabled flag, so callers
     * must gate it.
     */
    override fun invoke() {
        disposable?.hide()
        // The third value is null when optionalField is null, not an empty string.
        onSubmit(primaryField.value.value, secondaryField.value.value, optionalField?.value?.value)
    }
}
