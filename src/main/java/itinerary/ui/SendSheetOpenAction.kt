/*
 * Tracks the planner detail expand event. CheckLoadStatusCoroutine calls it when the status is
 * Success.
 */
package itinerary.ui

import app.tracking.events.PlannerDetailExpand
import app.tracking.events.Tracker

class SendSheetOpenAction(private val dispatcher: Tracker) : () -> Unit {
    override fun invoke() = dispatcher.trackEvent(PlannerDetailExpand)
}
