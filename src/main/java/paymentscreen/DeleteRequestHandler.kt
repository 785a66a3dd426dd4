/*
 * Turns a delete request into the DeletePaymentMethod UI state, which ConfirmDeleteAction later
 * consumes. Nothing is deleted here.
 */
package paymentscreen

import androidx.compose.runtime.MutableState
import app.meep.domain.models.paymentmethod.PaymentMethod

internal class DeleteRequestHandler(
    private val deleteState: MutableState<PaymentMethodsUiState>
) : (PaymentMethod) -> Unit {
    override fun invoke(paymentMethod: PaymentMethod) {
        deleteState.value = PaymentMethodsUiState.DeletePaymentMethod(paymentMethod)
    }
}
