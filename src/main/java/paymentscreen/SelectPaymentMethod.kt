/*
 * Stores the chosen PaymentMethod as a DeletePaymentMethodError selection, the state from which
 * ConfirmPaymentSelection and SendTokenAndClear read the method.
 */
package paymentscreen

import androidx.compose.runtime.MutableState
import app.meep.domain.models.paymentmethod.PaymentMethod

class SelectPaymentMethod(
    private val selectionState: MutableState<PaymentMethodsUiState>,
) : Function1<PaymentMethod, Unit> {
    override fun invoke(method: PaymentMethod) {
        selectionState.value = PaymentMethodsUiState.DeletePaymentMethodError(method)
    }
}
