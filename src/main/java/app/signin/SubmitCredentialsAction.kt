/*
 * Submits typed credentials: it clears focus, records SignInContinue, then starts login through
 * the view model, passing false where savePasswordCoroutine passes true.
 */
package app.signin

import androidx.compose.ui.focus.FocusManager
import app.tracking.events.SignInContinue
import app.tracking.events.Tracker

class SubmitCredentialsAction(private val focusManager: FocusManager, private val tracker: Tracker, private val viewModel: SignInViewModel) : (String, String) -> Unit {
    override fun invoke(userName: String, password: String) {
        focusManager.clearFocus(false)
        tracker.trackEvent(SignInContinue)
        viewModel.login(userName, password, false)
    }
}
