/*
 * Sends a SignUpPhoneNumber event to the tracker on each call and changes no state.
 */
package app.signup.phone

import app.tracking.events.SignUpPhoneNumber
import app.tracking.events.Tracker

internal class EmitBackEventLambda(
    private val eventSink: Tracker,
) : () -> Unit {
    override fun invoke() {
        eventSink.trackEvent(SignUpPhoneNumber.instance)
    }
}
