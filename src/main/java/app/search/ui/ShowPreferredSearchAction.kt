/*
 * Tracks PlannerLocationButtonClickAction on every invocation and changes no state.
 */
package app.search.ui

import app.tracking.events.PlannerLocationButtonClickAction
import app.tracking.events.Tracker

class ShowPreferredSearchAction(
    private val viewModel: Tracker
) : () -> Unit {
    override fun invoke() {

        viewModel.trackEvent(PlannerLocationButtonClickAction)

    }
}
