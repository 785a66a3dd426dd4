/*
 * Click handler that records the add-info start event, then navigates to the add-card route.
 */
package app.payment.ui

import app.tracking.events.RenrinexAddInfoStartEvent
import app.tracking.events.Tracker

class ConfirmAndAddAction(private val viewModel: Tracker, private val addCardAction: AddCardAction) :
    () -> Unit {

    override fun invoke() {
        viewModel.trackEvent(RenrinexAddInfoStartEvent)
        addCardAction()
    }
}
