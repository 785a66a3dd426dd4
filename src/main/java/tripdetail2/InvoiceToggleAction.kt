/*
 * Chooses what an invoice tap does from the invoice flags of the captured LoadingState.
 */
package tripdetail2

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken

internal class InvoiceToggleAction(
    private val owner: LoadingState,
    private val onExternalInvoice: (Boolean) -> Unit,
    private val onReserveToken: (CompanyZoneLegReserveToken, Boolean, Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // With both invoice kinds available, onExternalInvoice(true) runs and no reserve token is
        // needed; otherwise external takes priority over internal.
        if (owner.tripDetailUI.hasExternalInvoice && owner.tripDetailUI.hasInternalInvoice) onExternalInvoice(
            true
        )
        else {
            // Without a reserve entry the tap does nothing.
            val token = owner.tripDetailUI.companyZoneLegReserve ?: return
            if (owner.tripDetailUI.hasExternalInvoice) onReserveToken(token.token, true, false)
            else if (owner.tripDetailUI.hasInternalInvoice) onReserveToken(token.token, false, false)
        }
    }
}
