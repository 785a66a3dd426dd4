/*
 * Builds the email field's initial Compose state. It is prefilled with the login state's user
 * name, or an empty string when either is null, and validated by an EmailFilterPredicate wrapping
 * the extra filter.
 */
package app.signin

import androidx.compose.runtime.mutableStateOf
import app.meep.login.LoginState
import ui.formfields.EmailFieldState

class EmailFieldStateFactory(private val loginState: LoginState?, private val extraFilter: (String) -> Boolean) : () -> Any {
    override fun invoke(): Any {
        val email = loginState?.userName ?: ""
        val emailFieldState = EmailFieldState(EmailFilterPredicate(extraFilter), email)
        return mutableStateOf(emailFieldState)
    }
}
