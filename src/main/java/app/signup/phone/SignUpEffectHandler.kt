package app.signup.phone

import tracking.SignUpNavigation
import app.tracking.events.Tracker

/**
 * Maps sign-up events to navigation or tracking for this step; unlisted events are ignored.
 */
internal class SignUpEffectHandler(
    private val onSignedUp: NavigateToRequestPhoneLambda,
    private val navigator: Tracker
) {
    suspend fun handle(event: SignUpEvent) {
        when (event) {
            SignUpEvent.Continue -> onSignedUp()
            // Only tracks the destination here; no navigation call is made for this event.
            SignUpEvent.PhoneRequest -> navigator.trackSimpleEvent(
                SignUpNavigation(SignUpNavigation.Destination.UserInformation),
            )
            else -> Unit
        }
    }
}
