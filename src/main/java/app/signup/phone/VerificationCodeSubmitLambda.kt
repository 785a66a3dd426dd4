package app.signup.phone

import androidx.compose.ui.focus.FocusManager
import app.tracking.events.SignUpVerifyContinue
import app.tracking.events.Tracker
import kotlinx.coroutines.launch

/**
 * The phone validation's code, entered or read from the SMS: checked with the phone token (VerifyPhoneCodeAction).
 * Written from its caller, SignUpScreen, as OnPhoneConfirmed beside it.
 */
internal class VerificationCodeSubmitLambda(
    private val navigator: Tracker,
    private val focusManager: FocusManager,
    private val viewModel: SignUpViewModel,
) : (String) -> Unit {
    override fun invoke(code: String) {
        navigator.trackEvent(SignUpVerifyContinue)
        focusManager.clearFocus(false)
        viewModel.ioCoroutineScope.launch { VerifyPhoneCodeAction(viewModel, code)() }
    }
}
