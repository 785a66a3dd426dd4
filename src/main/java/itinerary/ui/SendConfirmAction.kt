/*
 * Each invocation sends the planner detail price info tracking event.
 */
package itinerary.ui

import app.tracking.events.PlannerDetailPriceInfo
import app.tracking.events.Tracker

class SendConfirmAction(private val dispatcher: Tracker) : () -> Unit {
    override fun invoke() = dispatcher.trackEvent(PlannerDetailPriceInfo.instance)
}
