/*
 * Each invocation reports a NewPasswordRepeat event to the tracker, with no arguments and no other
 * effect.
 */
package app.forgotpassword

import app.tracking.events.NewPasswordRepeat
import app.tracking.events.Tracker

class DismissErrorAction(
    private val eventSink: Tracker
) : () -> Unit {
    override operator fun invoke() {
        eventSink.trackEvent(NewPasswordRepeat.instance)
    }
}
