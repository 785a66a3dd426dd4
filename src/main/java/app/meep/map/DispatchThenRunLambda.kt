/*
 * Logs the back event, then runs the supplied callback, so the event is always tracked before the
 * callback's work.
 */
package app.meep.map

import app.tracking.events.OtgBackEvent
import app.tracking.events.Tracker

internal class DispatchThenRunLambda(
    private val eventLogger: Tracker,
    private val onComplete: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        eventLogger.trackEvent(OtgBackEvent.OTG_BACK)
        onComplete()
    }
}
