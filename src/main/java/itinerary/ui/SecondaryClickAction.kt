/*
 * Each time it is invoked, logs PlannerDetailBackEvent with the tracker and then runs the given
 * dismiss callback.
 */
package itinerary.ui

import app.tracking.events.PlannerDetailBackEvent
import app.tracking.events.Tracker

class SecondaryClickAction(
    private val analytics: Tracker,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        analytics.trackEvent(PlannerDetailBackEvent)
        onDismiss()
    }
}
