package app.settings.ui

import app.tracking.events.ActualPassToggle
import app.tracking.events.Tracker

/**
 * BooleanStateEventLambda: emits an update event with the given boolean value to the tracker.
 */
class BooleanStateEventLambda(private val emitter: Tracker) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // The boolean is passed as its string form, "true" or "false".
        emitter.trackEvent(ActualPassToggle(it.toString()))
    }
}
