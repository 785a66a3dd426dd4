/*
 * Sends PlannerTimeOptionsEvent through the tracker on every invocation and has no other effect.
 */
package app.search.ui

import app.tracking.events.PlannerTimeOptionsEvent
import app.tracking.events.Tracker

class ShowDefaultSearchAction(
    private val viewModel: Tracker
) : () -> Unit {

    override fun invoke() {
        viewModel.trackEvent(PlannerTimeOptionsEvent)
    }

}
