package tripdetail2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.theme.AppTheme
import app.ui.buttons.button
import app.ui.buttons.outlinedButton

/** The sheet's header: the trip's detail and, where invoicing is on and the trip has an invoice, the invoice button. */
@Composable
fun TripDetailContent(
    state: LoadingState,
    isInvoicingEnabled: Boolean,
    onExternalInvoice: (Boolean) -> Unit,
    onReserveToken: (CompanyZoneLegReserveToken, Boolean, Boolean) -> Unit,
) {
    val trip = state.tripDetailUI
    Column(Modifier.fillMaxWidth().padding(AppTheme.spacing.s), verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.s)) {
        TripDetailScreen(modifier = Modifier.fillMaxWidth(), tripDetailUI = trip)
        if (isInvoicingEnabled && (trip.hasExternalInvoice || trip.hasInternalInvoice) && trip.companyZoneLegReserve != null) {
            button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.trip_detail_invoice),
                loading = state is LoadingState.Init && state.loading,
                onClick = InvoiceToggleAction(state, onExternalInvoice, onReserveToken),
            )
        }
    }
}

/** The sheet's middle: with both invoices at hand (the download state), a choice of the operator's or the external one. */
@Composable
fun TripDetailExtras(
    state: LoadingState,
    onExternalInvoice: (Boolean) -> Unit,
    onReserveToken: (CompanyZoneLegReserveToken, Boolean, Boolean) -> Unit,
) {
    val token = state.tripDetailUI.companyZoneLegReserve?.token
    if (state is LoadingState.ShowDownload && token != null) {
        Column(Modifier.fillMaxWidth().padding(AppTheme.spacing.s), verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.s)) {
            button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.trip_detail_invoice_internal),
                loading = state.loading,
                onClick = { onReserveToken(token, false, true) },
            )
            outlinedButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.trip_detail_invoice_external),
                enabled = !state.loading,
                onClick = { onReserveToken(token, true, true) },
            )
            outlinedButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.cancel), onClick = { onExternalInvoice(false) })
        }
    }
}
