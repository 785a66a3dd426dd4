/*
 * The form is Idle, Loading, or carrying a server message for the current or the new password
 * field.
 */
package app.settings.ui

sealed class PasswordFormState {
    data object Idle : PasswordFormState()
    data object Loading : PasswordFormState()
    data class ErrorCurrentPassword(val error:String): PasswordFormState()
    data class ErrorNewPassword(val error:String): PasswordFormState()
}
