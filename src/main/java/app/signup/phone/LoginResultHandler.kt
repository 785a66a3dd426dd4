/*
 * Reacts to a login result: on success it passes the user info to onResult, and on error it picks
 * one message and shows it either inline through errorState or in a snackbar.
 */
package app.signup.phone

import android.content.Context
import androidx.compose.runtime.MutableState
import app.meep.domain.common.state.Error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.snackbar.SnackbarsHostState
import app.signin.SignUpSubmitAction
import Y3.toMessage
import wd.ErrorKind
import wd.ErrorKindMapper

// Kotlin class: app.signup.phone.LoginResultHandler
internal class LoginResultHandler(
    private val onResult: SignUpSubmitAction,
    private val context: Context,
    private val scope: CoroutineScope,
    private val errorState: MutableState<String?>,
    private val snackbarController: SnackbarsHostState
) : suspend (CoroutineScope, LoginResult) -> Unit {
    // Kotlin function: invoke
    override suspend fun invoke(p0: CoroutineScope, state: LoginResult) {
        // Cleared first, so an earlier inline error does not linger after a success or a snackbar
        // error.
        errorState.value = null
        when (state) {
            is LoginResult.Success -> onResult.invoke(state.userInfo)
            is LoginResult.Error -> {
                // Only an Error.Api with at least one entry yields firstError; otherwise the
                // message falls back to a fixed string resource and kind stays null.
                val firstError = (state.error as? Error.Api)?.errors?.firstOrNull()
                val kind = firstError?.id?.let { ErrorKindMapper.of(it) }
                val value = firstError?.toMessage(context) ?: context.getString(2131953247)
                // Only the FORM kind shows the message inline; every other kind, including null,
                // launches showError without waiting for it.
                if (kind == ErrorKind.FORM) {
                    errorState.value = value

                } else {
                    (scope.launch { snackbarController.showError(value) })
                }
            }
        }
    }
}
