package app.settings.ui

import app.tracking.events.NewPassRepeatToogle
import app.tracking.events.Tracker

/**
 * BooleanEventLambda: emits an update event with a boolean value to the Tracker when the toggle state changes.
 */
class BooleanEventLambda(private val emitter: Tracker) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // The toggle state is sent as the text "true" or "false".
        emitter.trackEvent(NewPassRepeatToogle(it.toString()))
    }
}
