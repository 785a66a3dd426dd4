package app.settings.ui

import app.tracking.events.NewPassRepeat
import app.tracking.events.Tracker

/**
 * EmitFirstStateLambda: emits the NewPassRepeat event via the Tracker.
 */
class EmitFirstStateLambda(private val emitter: Tracker) : () -> Unit {
    override fun invoke() {
        // Takes no input, so every invocation sends the same event.
        emitter.trackEvent(NewPassRepeat)
    }
}
