/*
 * Clears the shared selection first, then logs the token of the captured DeletePaymentMethod.
 * Because the token is read from the captured object, clearing the state beforehand does not
 * affect the logged value.
 */
package paymentscreen

import androidx.compose.runtime.MutableState
import app.tracking.events.PaymentEventLogger

class SendTokenOnConfirm(
    private val paymentRepository: PaymentEventLogger,
    private val selectedPayment: PaymentMethodsUiState.DeletePaymentMethod,
    private val selectionState: MutableState<PaymentMethodsUiState>,
) : Function0<Unit> {
    override fun invoke() {
        selectionState.value = PaymentMethodsUiState.None
        paymentRepository.logBillingAddressEdited(selectedPayment.paymentMethod.token.value)
    }
}
