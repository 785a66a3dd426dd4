/*
 * Tracks the planner detail collapse event. CheckLoadStatusCoroutine calls it for any status other
 * than Success.
 */
package itinerary.ui

import app.tracking.events.PlannerDetailCollapse
import app.tracking.events.Tracker

class SendSheetDismissAction(private val dispatcher: Tracker) : () -> Unit {
    override fun invoke() = dispatcher.trackEvent(PlannerDetailCollapse)
}
