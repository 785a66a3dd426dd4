package app.signup.phone

import tracking.SignUpNavigation
import app.tracking.events.SignUpSuccess
import app.tracking.events.Tracker

/**
 * Maps sign-up outcome events to navigation callbacks and tracking; other events are ignored.
 */
public class SignUpEventHandler(
    private val onSuccess: NavigateToPhoneValidationLambda,
    private val navigator: Tracker,
    private val onRetry: SignUpFinishedNavigation,
    private val onError: ErrorThenNavigateSignUp
) {
    public suspend fun handle(event: SignUpEvent) {
        when (event) {
            is SignUpEvent.Completed -> onSuccess()
            is SignUpEvent.Success -> {
                // Success is tracked before navigating so the event is recorded even if navigation
                // leaves the screen.
                navigator.trackSimpleEvent(SignUpSuccess.instance)
                onRetry()
            }
            is SignUpEvent.PhoneRequest -> navigator.trackSimpleEvent(
                SignUpNavigation(SignUpNavigation.Destination.PhoneRequest),
            )
            is SignUpEvent.SignInFailed -> onError(event.signInError)
            else -> Unit
        }
    }
}
