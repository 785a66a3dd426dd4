/*
 * Behaves like ToggleStateAction: after tracking the invoice click, true applies
 * ToShowDownloadStateReducer and false returns to ToInitStateReducer.
 */
package tripdetail2

import app.tracking.events.GetInvoiceClickEvent
import app.tracking.events.Tracker

internal class ToggleStateCallback(
    private val dismisser: Tracker,
    private val viewModel: TripDetailViewModel
) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        dismisser.trackEvent(GetInvoiceClickEvent.TRIP_INVOICES)
        if (state) {
            viewModel.updateState(ToShowDownloadStateReducer.INSTANCE)
        } else {
            viewModel.updateState(ToInitStateReducer.INSTANCE)
        }
    }
}
