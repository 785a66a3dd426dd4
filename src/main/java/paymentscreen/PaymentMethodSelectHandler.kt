/*
 * Selection callback that reports an error instead of making a selection when the payment method
 * carries one.
 */
package paymentscreen

import app.tracking.events.PaymentEventLogger
import androidx.compose.runtime.MutableState
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import drarador.PaymentMethodSelectionLambda

internal class PaymentMethodSelectHandler(
    private val errorState: MutableState<String>,
    private val tokenHandler: PaymentEventLogger,
    private val onPaymentMethodSelected: PaymentMethodSelectionLambda
) : (PaymentMethod, ZonePaymentMethod) -> Unit {
    override fun invoke(paymentMethod: PaymentMethod, zonePaymentMethod: ZonePaymentMethod) {
        // A non-null error is written to errorState and ends the call. Only methods without an
        // error are logged as a success and passed, with their zone, to onPaymentMethodSelected.
        paymentMethod.error?.let { errorState.value = it } ?: run {
            tokenHandler.logPaymentSuccess(paymentMethod.token.value)
            onPaymentMethodSelected(paymentMethod, zonePaymentMethod)
        }
    }
}
