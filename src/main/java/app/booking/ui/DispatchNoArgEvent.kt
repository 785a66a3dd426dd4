/*
 * No-argument callback that records the schedule-search tracking event whenever it is invoked.
 */
package app.booking.ui

import app.tracking.events.Tracker
import app.tracking.events.VtcSearchSchedule

/**
 * Dispatches a [VtcSearchSchedule] tracking event.
 */
internal class DispatchNoArgEvent(
    private val events: Tracker,
) : () -> Unit {
    /**
     * Ignores any state and only calls the tracker.
     */
    override fun invoke() {
        events.trackEvent(VtcSearchSchedule)
    }
}
