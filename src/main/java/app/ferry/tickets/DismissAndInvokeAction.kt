/*
 * Records the primary result event, then runs the route callback held as onBack.
 */
package app.ferry.tickets

import app.tracking.events.ResultPrimaryEvent
import app.tracking.events.Tracker

class DismissAndInvokeAction(private val presenter: Tracker, private val onBack: NavigateToRouteLambda) : () -> Unit {
    override fun invoke() {
        presenter.trackEvent(ResultPrimaryEvent.PRODUCT_BUY_RESULT_PRIMARY)
        onBack()
    }
}
