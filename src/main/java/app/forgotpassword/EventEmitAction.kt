/*
 * Records the shared NewPassword tracking event each time it is invoked; it takes no input.
 */
package app.forgotpassword

import app.tracking.events.NewPassword
import app.tracking.events.Tracker

class EventEmitAction(
    val eventSink: Tracker,
) : Function0<Unit> {
    override fun invoke() {
        eventSink.trackEvent(NewPassword.instance)
    }
}
