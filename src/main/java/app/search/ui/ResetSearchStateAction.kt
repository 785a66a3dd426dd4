/*
 * Applies SwapPlacesReducer to the view model's state, then tracks PlannerReverseEvent, in that
 * order, on every invocation.
 */
package app.search.ui

import app.tracking.events.PlannerReverseEvent
import app.tracking.events.Tracker

class ResetSearchStateAction(
    private val viewModel: RouteSearchViewModel,
    private val tracker: Tracker
) : () -> Unit {
    override fun invoke() {
        viewModel.updateState(SwapPlacesReducer)
        tracker.trackEvent(PlannerReverseEvent)
    }
}
