/*
 * Each time it is invoked, logs PlannerDetailBackAndroidEvent with the tracker and then runs the
 * given confirm callback.
 */
package itinerary.ui

import app.tracking.events.PlannerDetailBackAndroidEvent
import app.tracking.events.Tracker

class ClickAction(
    private val analytics: Tracker,
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        analytics.trackEvent(PlannerDetailBackAndroidEvent)
        onConfirm()
    }
}
