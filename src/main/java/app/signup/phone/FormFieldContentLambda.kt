/*
 * Snackbar-host content slot that renders IdentityDocumentContent and gives it a remembered
 * CredentialsSubmitAdapter rather than a new one on every pass.
 */
package app.signup.phone

import androidx.compose.runtime.Composer
import app.snackbar.SnackbarsHostState

// Kotlin class: app.signup.phone.FormFieldContentLambda
internal class FormFieldContentLambda(
    private val text: String,
    private val fields: LoginState,
    private val submit: CredentialsSubmitLambda,
    private val callback: Function0<Unit>
) : (SnackbarsHostState, Composer, Int) -> Unit {
    override fun invoke(
        p0: SnackbarsHostState,
        p1: Composer,
        p2: Int
    ) {
        // Skips when the masked bits equal 16 and the composer allows skipping; for example, p2 =
        // 16 can skip, while p2 = 17 masks to 17 and recomposes.
        if ((p2 and 0x51) == 16 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            p1.startReplaceableGroup(938418879)
            val invalid = p1.changed(submit)
            var remembered = p1.rememberedValue()
            // A new adapter is built only when submit has changed or nothing is remembered yet.
            if (invalid || remembered == Composer.Empty) {
                remembered = CredentialsSubmitAdapter(submit)
                p1.updateRememberedValue(remembered)
            }
            val onSubmit = remembered as Function2<String, String, Unit>
            p1.endReplaceableGroup()
            IdentityDocumentContent(text, fields, onSubmit, callback, p1, 0)
        }
    }
}
