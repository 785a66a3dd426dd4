/*
 * Callback that records a single dismiss event each time it is invoked.
 */
package app.booking.ui

import app.tracking.events.Tracker
import app.tracking.events.Dismiss

/**
 * Dispatches a [Dismiss] tracking event.
 */
internal class DispatchDismissEventLambda(
    private val events: Tracker,
) : () -> Unit {
    /**
     * Takes no input and changes no state.
     */
    override fun invoke() {
        events.trackEvent(Dismiss)
    }
}
