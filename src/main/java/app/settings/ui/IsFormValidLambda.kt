package app.settings.ui

import ui.formfields.PasswordConfirmState
import ui.formfields.PasswordState

/**
 * IsFormValidLambda: validates the contents of PasswordState and PasswordConfirmState
 * fields and returns true if all conditions are met.
 */
class IsFormValidLambda(private val primaryField: PasswordState, private val secondaryField: PasswordState, private val optionalField: PasswordConfirmState?) : () -> Boolean {
    override fun invoke(): Boolean {
        // A missing optional field counts as valid, so a two-field form is judged on the primary
        // and secondary fields alone.
        return primaryField.isValid() && secondaryField.isValid() && (optionalField == null || optionalField.isValid())
    }
}
