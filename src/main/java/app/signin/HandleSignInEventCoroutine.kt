/*
 * Reacts to one command from the view model inside a coroutine. A failure is tracked and then
 * split by login state: an unverified email triggers a resend using the typed field values, an
 * unverified phone hands the credentials to onResult, and a generic error becomes a snackbar.
 * Account creation goes to onResult, and check failures and verify-email outcomes become
 * snackbars. A successful sign-in may offer to save the password before navigating back; it
 * navigates back exactly once on every path.
 */
package app.signin

import android.content.Context
import android.os.Build
import android.view.ContextThemeWrapper
import androidx.compose.runtime.MutableState
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import android.app.Activity
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.meep.R
import app.meep.domain.models.zone.UserCountryCode
import app.meep.login.LoginState
import app.snackbar.SnackbarsHostState
import app.tracking.events.SignInError
import app.tracking.events.SignInSuccess
import app.tracking.events.Tracker
import app.logging.AppLogger
import app.nav.screens.NavigateOrBack
import ui.formfields.NonBlankTextState
import ui.formfields.EmailFieldState

internal suspend fun handleSignInEventCoroutine(event: SignUpCommand, tracker: Tracker, viewModel: SignInViewModel, onResult: SharingCommand, snackbarsHostState: SnackbarsHostState, context: Context, credentialManager: CredentialManager, onBackUpPressed: NavigateOrBack, emailState: MutableState<EmailFieldState>, passwordState: MutableState<NonBlankTextState>) {
    if (event is SignUpCommand.Failure) {
        tracker.trackSimpleEvent(SignInError)
        val loginState = event.error
        if (loginState is LoginState.EmailNotVerified) {
            // Reads the text currently typed into the fields (MutableState, then field state, then
            // its text) rather than credentials held in the login state.
            val email = emailState.value.value.value
            val password = passwordState.value.value.value
            viewModel.resendVerificationEmail(email, password)
            return
        } else {
            if (loginState is LoginState.PhoneNotVerified) {
                // Passes true with the login state's user name and password, an unknown country
                // and no ID card types, so sign-up can continue with these credentials.
                onResult(SignUpInitialData(true, loginState.userName, loginState.password, UserCountryCode.COUNTRY_UNKNOWN, emptySet()))
                return
            } else {
                // Failure states other than these three fall through with no reaction beyond the
                // SignInError event tracked above.
                if (loginState is LoginState.GenericError) {
                    val message = loginState.error.getErrorMessage(context)
                    snackbarsHostState.showError(message)
                    return
                }
            }
        }
    } else {
        if (event is SignUpCommand.CreateAccount) {
            // Carries the country and ID card types from the create-account command into the
            // sign-up data, with false and no credentials.
            onResult(SignUpInitialData(false, null, null, event.userCountryCode, event.identityCardTypes))
            return
        } else {
            if (event is SignUpCommand.CreateAccountCheckFailure) {
                val message = event.error.getErrorMessage(context)
                snackbarsHostState.showError(message)
                return
            } else {
                if (event is SignUpCommand.Success) {
                    tracker.trackSimpleEvent(SignInSuccess.instance)
                    // Credentials that came from the saved store, and devices below API level 34,
                    // skip the save-password prompt and navigate straight away.
                    if (event.isFromSavedCredentials || Build.VERSION.SDK_INT < 34) {
                        onBackUpPressed.invoke()
                        return
                    } else {
                        try {
                            // Finds the Activity either directly or one ContextThemeWrapper layer
                            // down. Any other context leaves host null, so the !! throws and the
                            // catch below logs it.
                            val host = context as? Activity
                                ?: ((context as? ContextThemeWrapper)?.baseContext) as? Activity
                            val activity = host!!
                            val request = CreatePasswordRequest(event.username, event.password)
                            // Suspends while the system asks whether to save the username and
                            // password; navigation runs only after this returns.
                            credentialManager.createCredential(activity, request)
                            onBackUpPressed.invoke()
                            return
                        } catch (e: Exception) {
                            // Any failure, including the user dismissing the prompt, is only
                            // logged, and sign-in still completes.
                            AppLogger.instance.info("SingInScreen - Error saving password: $e")
                        }
                        // Reached only after an exception, so navigation happens whether or not
                        // the password was saved.
                        onBackUpPressed.invoke()
                        return
                    }
                } else if (event is SignUpCommand.SendVerifyEmailSuccess) {
                    // A successful verification resend is reported through showError with the
                    // not-verified-email text, not through a success snackbar.
                    val message = context.getString(R.string.email_notverified_sign_in_error)
                    snackbarsHostState.showError(message)
                    return
                } else {
                    // Commands matching none of the branches reach the end and do nothing.
                    if (event is SignUpCommand.SendVerifyEmailFailure) {
                        val message = event.error.getErrorMessage(context)
                        snackbarsHostState.showError(message)
                    }
                }
            }
        }
    }
}
