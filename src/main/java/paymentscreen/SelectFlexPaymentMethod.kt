/*
 * Wraps the chosen PaymentMethod in SetAsDefaultError and stores it as the shared selection, the
 * state that ConfirmZonePaymentSelection takes as input.
 */
package paymentscreen

import androidx.compose.runtime.MutableState
import app.meep.domain.models.paymentmethod.PaymentMethod

class SelectFlexPaymentMethod(
    private val selectionState: MutableState<PaymentMethodsUiState>,
) : Function1<PaymentMethod, Unit> {
    override fun invoke(method: PaymentMethod) {
        selectionState.value = PaymentMethodsUiState.SetAsDefaultError(method)
    }
}
