/*
 * Records the VtcScheduleTime tracking event each time this no-argument callback runs.
 */
package app.booking.ui

import app.tracking.events.Tracker
import app.tracking.events.VtcScheduleTime

internal class EmitEvent(val tracker: Tracker) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        tracker.trackEvent(VtcScheduleTime)
    }
}
