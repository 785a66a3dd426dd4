/*
 * Runs the supplied callback after recording the add-info back event, so the event is tracked
 * first.
 */
package app.payment.ui

import app.tracking.events.RenrinexAddInfoBackEvent
import app.tracking.events.Tracker

class DismissThenAction(private val viewModel: Tracker, private val onConfirm: () -> Unit) :
    () -> Unit {

    override fun invoke() {
        viewModel.trackEvent(RenrinexAddInfoBackEvent)
        onConfirm()
    }
}
