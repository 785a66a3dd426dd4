/*
 * Takes a captured SetAsDefaultError selection, starts AddPaymentMethodAction for its payment
 * method and resets the shared selection to None.
 */
package paymentscreen

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.meep.paymentmethod.AddPaymentMethodAction
import app.meep.paymentmethod.PaymentMethodListViewModel

class ConfirmZonePaymentSelection(
    private val coroutineHost: PaymentMethodListViewModel,
    private val selectedPayment: PaymentMethodsUiState.SetAsDefaultError,
    private val selectionState: MutableState<PaymentMethodsUiState>,
) : Function0<Unit> {
    override fun invoke() {
        // viewModelScope ties this coroutine to the view model's lifetime, so it is cancelled when
        // the view model is cleared.
        coroutineHost.viewModelScope.launch { AddPaymentMethodAction(coroutineHost, selectedPayment.paymentMethod).run() }
        selectionState.value = PaymentMethodsUiState.None
    }
}
