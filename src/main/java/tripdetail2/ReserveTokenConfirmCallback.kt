/*
 * Behaves like ReserveTokenConfirmAction: an invoice click is tracked, and then ReserveQuery is
 * launched for the token.
 */
package tripdetail2

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import kotlinx.coroutines.launch
import app.tracking.events.GetInvoiceClickEvent
import app.tracking.events.Tracker

internal class ReserveTokenConfirmCallback(
    private val dismisser: Tracker,
    private val viewModel: TripDetailViewModel
) : (CompanyZoneLegReserveToken, Boolean, Boolean) -> Unit {
    override fun invoke(token: CompanyZoneLegReserveToken, isExternal: Boolean, secondary: Boolean) {
        dismisser.trackEvent(GetInvoiceClickEvent.TRIP_INVOICES)
        // The query runs on the view model scope, so leaving composition does not cancel it;
        // secondary is passed before isExternal.
        viewModel.viewModelScope.launch { ReserveQuery(viewModel, secondary, token.value, isExternal)() }
    }
}
