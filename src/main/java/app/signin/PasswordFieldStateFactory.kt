/*
 * Builds the password field's initial Compose state, prefilled with the login state's password, or
 * an empty string when none exists.
 */
package app.signin

import androidx.compose.runtime.mutableStateOf
import app.meep.login.LoginState
import ui.formfields.NonBlankTextState

class PasswordFieldStateFactory(private val loginState: LoginState?) : () -> Any {
    override fun invoke(): Any {
        val loginPassword = loginState?.password ?: ""
        return mutableStateOf(NonBlankTextState(loginPassword))
    }
}
