/*
 * Records the secondary result event on the tracker, then calls the back callback.
 */
package app.ferry.tickets

import app.search.flow.NavigateBackLambda
import app.tracking.events.ResultSecondaryEvent
import app.tracking.events.Tracker

class ConfirmAndInvokeAction(private val presenter: Tracker, private val onBack: NavigateBackLambda) : () -> Unit {
    override fun invoke() {
        presenter.trackEvent(ResultSecondaryEvent.PRODUCT_BUY_RESULT_SECONDARY)
        onBack()
    }
}
