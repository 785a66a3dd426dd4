package app.signup.phone

import app.meep.login.LoginState
import app.tracking.events.SignUpSuccess
import app.tracking.events.Tracker

/**
 * The phone validation's events: signed in after the code, the sign-up is finished; a failed sign-in goes to its error
 * action. Written from its caller, SignUpScreen, as SignUpEventHandler does for the phone request.
 */
internal class PhoneValidationEventHandler(
    private val navigator: Tracker,
    private val onFinished: () -> Unit,
    private val onError: (LoginState) -> Unit,
) {
    suspend fun handle(event: SignUpEvent) {
        when (event) {
            is SignUpEvent.LoginSucceeded -> {
                navigator.trackSimpleEvent(SignUpSuccess.instance)
                onFinished()
            }
            is SignUpEvent.SignInError -> onError(event.signInError)
            else -> Unit
        }
    }
}
