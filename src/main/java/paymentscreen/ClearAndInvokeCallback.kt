/*
 * Resets the shared selection state to None, then invokes the wrapped callback, so the callback
 * always runs after the state is cleared.
 */
package paymentscreen

import androidx.compose.runtime.MutableState
import drarador.OpenZoneByResourceIdAction

class ClearAndInvokeCallback(
    private val callback: OpenZoneByResourceIdAction,
    private val selectionState: MutableState<PaymentMethodsUiState>,
) : Function0<Unit> {
    override fun invoke() {
        selectionState.value = PaymentMethodsUiState.None
        callback.invoke()
    }
}
