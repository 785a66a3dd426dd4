/*
 * Tracks an invoice click, then moves the view model state: true applies the show-download reducer
 * and false applies the init reducer.
 */
package tripdetail2

import app.tracking.events.GetInvoiceClickEvent
import app.tracking.events.Tracker

internal class ToggleStateAction(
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
