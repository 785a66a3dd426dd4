/*
 * When invoked, tracks SignUpVerifyNewCode, clears focus, then passes the phone already stored in
 * the view model's signUpData back to submitPhone.
 */
package app.signup.phone

import androidx.compose.ui.focus.FocusManager
import app.tracking.events.SignUpVerifyNewCode
import app.tracking.events.Tracker

internal class OnPhoneConfirmed(
    private val navigator: Tracker,
    private val focusManager: FocusManager,
    private val viewModel: SignUpViewModel,
) : () -> Unit {
    override fun invoke() {
        navigator.trackEvent(SignUpVerifyNewCode)
        focusManager.clearFocus(false)
        viewModel.submitPhone(viewModel.signUpData.phone)
    }
}
