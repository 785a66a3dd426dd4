/*
 * Records a NewPasswordToggle tracking event carrying the given boolean as text, "true" or
 * "false".
 */
package app.forgotpassword

import app.tracking.events.NewPasswordToggle
import app.tracking.events.Tracker

class BooleanEventAction(
    val eventSink: Tracker,
) : Function1<Boolean, Unit> {
    override fun invoke(input: Boolean) {
        eventSink.trackEvent(NewPasswordToggle(input.toString()))
    }
}
