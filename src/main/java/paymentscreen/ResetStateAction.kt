/*
 * Callback with no arguments that puts the payment methods UI state back to None.
 */
package paymentscreen

import androidx.compose.runtime.MutableState

internal class ResetStateAction(
    private val uiState: MutableState<PaymentMethodsUiState>
) : () -> Unit {
    override fun invoke() {
        uiState.value = PaymentMethodsUiState.None
    }
}
