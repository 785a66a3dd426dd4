/*
 * Confirms a DeletePaymentMethodError selection: it logs the captured method's token, launches
 * DeletePaymentMethodAction for that method on the view model's IO scope, and then clears the
 * shared selection.
 */
package paymentscreen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import app.meep.paymentmethod.DeletePaymentMethodAction
import app.meep.paymentmethod.PaymentMethodListViewModel
import app.tracking.events.PaymentEventLogger

class ConfirmPaymentSelection(
    private val paymentRepository: PaymentEventLogger,
    private val selectedPayment: PaymentMethodsUiState.DeletePaymentMethodError,
    private val coroutineHost: PaymentMethodListViewModel,
    private val selectionState: MutableState<PaymentMethodsUiState>,
) : Function0<Unit> {
    override fun invoke() {
        paymentRepository.logPromoTapped(selectedPayment.paymentMethod.token.value)
        coroutineHost.ioCoroutineScope.launch { DeletePaymentMethodAction(coroutineHost, selectedPayment.paymentMethod).run() }
        // launch returns without waiting, so the selection is None while the deletion may still be
        // running.
        selectionState.value = PaymentMethodsUiState.None
    }
}
