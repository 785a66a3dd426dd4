package app.settings.ui

import app.tracking.events.ProfilePassNewPass
import app.tracking.events.Tracker

/**
 * EmitEventLambda: emits the ProfilePassNewPass event via the Tracker.
 */
class EmitEventLambda(private val emitter: Tracker) : () -> Unit {
    override fun invoke() {
        // Each invocation tracks exactly one ProfilePassNewPass event.
        emitter.trackEvent(ProfilePassNewPass.instance)
    }
}
