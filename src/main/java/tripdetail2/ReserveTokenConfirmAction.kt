/*
 * Logs an invoice click and then starts ReserveQuery for the tapped token, without blocking the
 * caller.
 */
package tripdetail2

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import kotlinx.coroutines.launch
import app.tracking.events.GetInvoiceClickEvent
import app.tracking.events.Tracker

internal class ReserveTokenConfirmAction(
    private val dismisser: Tracker,
    private val viewModel: TripDetailViewModel
) : (CompanyZoneLegReserveToken, Boolean, Boolean) -> Unit {
    override fun invoke(token: CompanyZoneLegReserveToken, isExternal: Boolean, secondary: Boolean) {
        dismisser.trackEvent(GetInvoiceClickEvent.TRIP_INVOICES)
        // The view model scope lets the query outlive the calling composable; ReserveQuery
        // receives secondary before isExternal.
        viewModel.viewModelScope.launch { ReserveQuery(viewModel, secondary, token.value, isExternal)() }
    }
}
