/*
 * For a captured DeletePaymentMethodError selection, it logs the method's token through
 * logPaymentScreenOpened and then resets the shared selection to None. Unlike
 * ConfirmPaymentSelection, it starts no deletion.
 */
package paymentscreen

import androidx.compose.runtime.MutableState
import app.tracking.events.PaymentEventLogger

class SendTokenAndClear(
    private val paymentRepository: PaymentEventLogger,
    private val selectedPayment: PaymentMethodsUiState.DeletePaymentMethodError,
    private val selectionState: MutableState<PaymentMethodsUiState>,
) : Function0<Unit> {
    override fun invoke() {
        paymentRepository.logPaymentScreenOpened(selectedPayment.paymentMethod.token.value)
        selectionState.value = PaymentMethodsUiState.None
    }
}
