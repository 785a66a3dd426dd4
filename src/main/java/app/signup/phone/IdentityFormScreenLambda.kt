/*
 * Restart callback that runs IdentityScreen again with the four navigation and sign-up actions it
 * captured and the Composer passed in.
 */
package app.signup.phone

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.nav.screens.BackUpReference
import app.signin.NavigateBack
import app.signin.SignUpNoInfoAction
import app.signin.SignUpSubmitAction

// Kotlin class: app.signup.phone.IdentityFormScreenLambda
internal class IdentityFormScreenLambda(
    private val action: BackUpReference,
    private val confirm: NavigateBack,
    private val onResult: SignUpSubmitAction,
    private val onSelect: SignUpNoInfoAction,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        // Only the stored changed value, with its lowest bit set through or 1, is passed on; p1 is
        // not used.
        IdentityScreen(
            action,
            confirm,
            onResult,
            onSelect,
            p0,
            updateChangedFlags(changed or 1)
        )
    }
}
