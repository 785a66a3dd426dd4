package app.meep.mycard.ui.compose.detail.screen.overview

import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.tracking.events.PaymentEventLogger

internal class TransactionHistoryClickTracker(
    private val analyticsPaymentMethod: PaymentEventLogger,
    private val paymentMethodToken: String,
    private val onTransactionHistoryClick: (String, Boolean) -> Unit,
    private val zonePaymentMethodType: String
) : (String, Boolean) -> Unit {
    /**
     * The flag passed on is true only when the caller's flag is set and this method's type string
     * equals the TorbeRa type's toString().
     */
    override fun invoke(balance: String, isZaldevex: Boolean) {
        analyticsPaymentMethod.logPaymentMethodSelected(paymentMethodToken)
        onTransactionHistoryClick(
            balance,
            isZaldevex && zonePaymentMethodType == ZonePaymentMethod.Type.TorbeRa.toString()
        )
    }
}
