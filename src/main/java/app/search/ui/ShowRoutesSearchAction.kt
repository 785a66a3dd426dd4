/*
 * Marks PlannerEvent.Init through trackMarker on each invocation.
 */
package app.search.ui

import app.tracking.events.PlannerEvent
import app.tracking.events.Tracker

class ShowRoutesSearchAction(
    private val viewModel: Tracker
) : () -> Unit {
    override fun invoke() {
        viewModel.trackMarker(PlannerEvent.Init)
    }
}
