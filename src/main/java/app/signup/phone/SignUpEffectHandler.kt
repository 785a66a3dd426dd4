package app.signup.phone

import app.tracking.events.Tracker

/**
 * Maps sign-up events to navigation or tracking for this step; unlisted events are ignored.
 */
internal class SignUpEffectHandler(
    private val onSignedUp: () -> Unit,
    private val navigator: Tracker
) {
    suspend fun handle(event: SignUpEvent) {
        when (event) {
            SignUpEvent.SignUpSucceeded -> onSignedUp()
            // Only tracks the destination here; no navigation call is made for this event.
            // tracking.SignUpNavigation (the step's screen event) stands nowhere; nothing emits PhoneRequest
            // SignUpEvent.PhoneRequest -> navigator.trackSimpleEvent(
            //     SignUpNavigation(SignUpNavigation.Destination.UserInformation),
            // )
            else -> Unit
        }
    }
}
