package app.settings.ui

import app.tracking.events.NewPassToogle
import app.tracking.events.Tracker

/**
 * BooleanEmitLambda: emits a NewPassToogle event with the given boolean value as a string via the provided Tracker.
 */
class BooleanEmitLambda(private val emitter: Tracker) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Sends the boolean as a string, "true" or "false".
        emitter.trackEvent(NewPassToogle(it.toString()))
    }
}
