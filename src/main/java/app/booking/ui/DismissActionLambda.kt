/*
 * Handles a dismiss by recording a MyLocation event with the tracker, without changing any UI
 * state.
 */
package app.booking.ui

import app.tracking.events.MyLocation
import app.tracking.events.Tracker

@Suppress("FunctionNaming")
internal class DismissActionLambda(private val eventSink: Tracker) : Function0<Unit> {
    override fun invoke() {
        eventSink.trackEvent(MyLocation)
    }
}
