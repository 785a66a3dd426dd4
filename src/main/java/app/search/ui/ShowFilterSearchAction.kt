/*
 * Records PlannerNoUserLocationEvent through trackMarker, not trackEvent, on every invocation.
 */
package app.search.ui

import app.tracking.events.PlannerNoUserLocationEvent
import app.tracking.events.Tracker

class ShowFilterSearchAction(
    private val viewModel: Tracker
) : () -> Unit {
    override fun invoke() {
        viewModel.trackMarker(PlannerNoUserLocationEvent)
    }
}
