/*
 * Optionally shows a password-updated success snackbar. Then, on API level 34 and above, it asks
 * the credential manager for a saved password. When one is returned, it logs in with it, passing
 * true where SubmitCredentialsAction passes false.
 */
package app.signin

import android.content.Context
import android.os.Build
import android.view.ContextThemeWrapper
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import android.app.Activity
import app.meep.R
import app.snackbar.SnackbarsHostState

internal suspend fun savePasswordCoroutine(
    passwordUpdated: Boolean,
    snackbarsHostState: SnackbarsHostState,
    context: Context,
    credentialManager: CredentialManager,
    viewModel: SignInViewModel
) {
    if (passwordUpdated) {
        val message = context.getString(R.string.centralize_succ_password_update)
        snackbarsHostState.showSuccess(message)
    }
    // Below API level 34 the lookup is skipped, but the snackbar above has already been shown.
    if (Build.VERSION.SDK_INT < 34) {
        return
    } else {
        try {
            // Uses the same Activity lookup as the save path: direct, or one ContextThemeWrapper
            // deep. Otherwise !! throws and the catch ends quietly.
            val host = context as? Activity
                ?: ((context as? ContextThemeWrapper)?.baseContext) as? Activity
            val activity = host!!
            val request = GetCredentialRequest(listOf(GetPasswordOption()))
            // Suspends while the system shows its credential picker. A cancel or an absent saved
            // password throws and is swallowed below.
            val response = credentialManager.getCredential(activity, request)
            val credential = response.credential
            // Credentials of any other type are ignored.
            if (credential is PasswordCredential) {
                viewModel.login(credential.id, credential.password, true)
                return
            } else {
                return
            }
        } catch (e: Exception) {
            return
        }
    }
}
