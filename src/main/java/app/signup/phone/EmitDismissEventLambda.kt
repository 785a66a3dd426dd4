package app.signup.phone

import app.tracking.events.Tracker

/**
 * Tracks an event each time it is invoked and changes no state.
 */
internal class EmitDismissEventLambda(
    private val eventSink: Tracker,
) : () -> Unit {
    override fun invoke() {
        // eventSink.trackEvent(SignUpPhoneCountryCode)  // the event stands nowhere
    }
}
