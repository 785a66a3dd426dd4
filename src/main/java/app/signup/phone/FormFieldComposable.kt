/*
 * Restart callback that calls IdentityFormContent again with the arguments it captured when it was
 * built, together with the Composer it is given.
 */
package app.signup.phone

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.snackbar.SnackbarsHostState

// Kotlin class: app.signup.phone.FormFieldComposable
internal class FormFieldComposable(
    private val label: String,
    private val onAction: Function0<Unit>,
    private val onDismiss: Function0<Unit>,
    private val onConfirm: Function0<Unit>,
    private val fields: LoginState,
    private val submit: CredentialsSubmitLambda,
    private val snackbar: SnackbarsHostState,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        // The incoming p1 is ignored; the stored changed value has its lowest bit set through or 1
        // and then passes through updateChangedFlags.
        IdentityFormContent(
            label,
            onAction,
            onDismiss,
            onConfirm,
            fields,
            submit,
            snackbar,
            p0,
            updateChangedFlags(changed or 1)
        )
    }
}
