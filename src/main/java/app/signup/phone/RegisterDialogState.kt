/*
 * Models whether the register exit dialog is hidden or shown.
 */
package app.signup.phone

sealed class RegisterDialogState {
    data object NoneState : RegisterDialogState() {
        override fun toString(): String = "None"
    }

    /**
     * isBackClick records whether the dialog came from back navigation.
     */
    data class CancelDialog(val isBackClick: Boolean) : RegisterDialogState()
}
