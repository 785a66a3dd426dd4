/*
 * Routes sign-up events to the callbacks given at construction: VerifyPhone calls onSuccess,
 * LoginSucceeded tracks SignUpSuccess and then calls onRetry, and SignInError passes its
 * signInError to onError. Every other event is ignored.
 */
package app.signup.phone

import app.meep.login.LoginState
import app.tracking.events.SignUpSuccess
import app.tracking.events.Tracker

public class SignUpEventHandler(
    private val onSuccess: () -> Unit,
    private val navigator: Tracker,
    private val onRetry: () -> Unit,
    private val onError: (LoginState) -> Unit
) {
    public suspend fun handle(event: SignUpEvent) {
        when (event) {
            is SignUpEvent.VerifyPhone -> onSuccess()
            is SignUpEvent.LoginSucceeded -> {
                // The success event is tracked before onRetry runs, so it is recorded ahead of
                // whatever that callback does.
                navigator.trackSimpleEvent(SignUpSuccess.instance)
                onRetry()
            }
            // tracking.SignUpNavigation (the step's screen event) stands nowhere; nothing emits PhoneRequest
            // is SignUpEvent.PhoneRequest -> navigator.trackSimpleEvent(
            //     SignUpNavigation(SignUpNavigation.Destination.PhoneRequest),
            // )
            is SignUpEvent.SignInError -> onError(event.signInError)
            else -> Unit
        }
    }
}
