/*
 * Forwards a checkbox toggle to the tracker as a NewPasswordRepeatToggle event that carries the
 * checked state as text.
 */
package app.forgotpassword

import app.tracking.events.NewPasswordRepeatToggle
import app.tracking.events.Tracker

class BooleanChangedAction(
    private val eventSink: Tracker
) : (Boolean) -> Unit {
    override operator fun invoke(checked: Boolean) {
        eventSink.trackEvent(NewPasswordRepeatToggle(checked.toString()))
    }
}
