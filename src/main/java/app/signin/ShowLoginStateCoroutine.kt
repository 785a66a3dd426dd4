/*
 * Gives feedback for a login state passed in by the caller. An unverified email becomes an error
 * snackbar, an unverified phone hands the user name and password to onResult with true, an unknown
 * country and no ID card types, and a generic error is mapped to text and shown. Unlike the
 * failure branch of handleSignInEventCoroutine, an unverified email sends no new verification
 * email here. Any other state does nothing.
 */
package app.signin

import android.content.Context
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.meep.R
import app.meep.login.LoginState
import app.snackbar.SnackbarsHostState
import app.meep.domain.models.zone.UserCountryCode

internal suspend fun showLoginStateCoroutine(loginState: LoginState, snackbarsHostState: SnackbarsHostState, context: Context, onResult: SharingCommand) {
    if (loginState is LoginState.EmailNotVerified) {
        val message = context.getString(R.string.email_notverified_sign_in_error)
        snackbarsHostState.showError(message)
        return
    } else {
        if (loginState is LoginState.PhoneNotVerified) {
            onResult(
                SignUpInitialData(
                    true,
                    loginState.userName,
                    loginState.password,
                    UserCountryCode.COUNTRY_UNKNOWN,
                    emptySet()
                )
            )
            return
        } else {
            if (loginState is LoginState.GenericError) {
                val message = loginState.error.getErrorMessage(context)
                snackbarsHostState.showError(message)
                return
            }
        }
    }
}
