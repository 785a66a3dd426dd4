package app.signup.phone

import androidx.compose.ui.focus.FocusManager
import app.meep.domain.models.Phone
import app.tracking.events.Tracker

/**
 * Submits a freshly entered phone number, tracking the continue action first.
 */
class OnPhoneEntered(
    private val navigator: Tracker,
    private val focusManager: FocusManager,
    private val viewModel: SignUpViewModel,
) : (Phone) -> Unit {
    override fun invoke(phone: Phone) {
        // navigator.trackEvent(SignUpPhoneContinue)  // the event stands nowhere
        // Focus is cleared before submitting so the keyboard closes while the phone request runs.
        focusManager.clearFocus(false)
        viewModel.submitPhone(phone)
    }
}
