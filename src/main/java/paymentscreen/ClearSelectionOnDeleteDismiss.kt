/*
 * Invoked as a no-argument callback, it only sets the shared selection state back to None.
 */
package paymentscreen

import androidx.compose.runtime.MutableState

class ClearSelectionOnDeleteDismiss(
    private val selectionState: MutableState<PaymentMethodsUiState>,
) : Function0<Unit> {
    override fun invoke() {
        selectionState.value = PaymentMethodsUiState.None
    }
}
