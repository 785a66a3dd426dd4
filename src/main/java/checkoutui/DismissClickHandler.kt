/*
 * A callable click handler that logs the checkout back event and then runs the dismiss action.
 */
package checkoutui

import app.booking.ui.DispatchAction
import app.tracking.events.CheckoutBackClickEvent
import app.tracking.events.Tracker

class DismissClickHandler(
    private val viewModel: Tracker,
    private val onDismiss: DispatchAction,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(CheckoutBackClickEvent.SHUTTLE_CHECKOUT_BACK)
        onDismiss()
    }
}
