/*
 * Sets the shared selection state to RenrinexInfo when invoked; it takes no argument.
 */
package paymentscreen

import androidx.compose.runtime.MutableState

class SelectCardTypeNone(
    private val selectionState: MutableState<PaymentMethodsUiState>,
) : Function0<Unit> {
    override fun invoke() {
        selectionState.value = PaymentMethodsUiState.RenrinexInfo
    }
}
