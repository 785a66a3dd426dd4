package app.settings.ui

import app.tracking.events.ActualPass
import app.tracking.events.Tracker

/**
 * EmitSecondStateLambda: emits the ActualPass event via the Tracker.
 *
 * This class sends the ActualPass tracking event to the provided Tracker implementation.
 */
class EmitSecondStateLambda(private val emitter: Tracker) : () -> Unit {
    override fun invoke() {
        // No arguments are read; each call tracks one ActualPass event.
        emitter.trackEvent(ActualPass.instance)
    }
}
