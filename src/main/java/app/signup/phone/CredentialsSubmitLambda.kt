/*
 * Handles a credentials submit by clearing focus and then launching doLogin with both strings in
 * the view model's coroutine scope.
 */
package app.signup.phone

import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Kotlin class: app.signup.phone.CredentialsSubmitLambda
internal class CredentialsSubmitLambda(
    private val state: FocusManager,
    private val scope: LoginViewModel
) : Function2<String, String, Unit> {
    override fun invoke(p0: String, p1: String) {
        // Focus is cleared before the launch, and invoke returns without waiting for login to
        // finish.
        state.clearFocus(false)
        (scope.viewModelScope.launch { doLogin(scope, p0, p1) })
    }
}
