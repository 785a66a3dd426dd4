/*
 * Empties the text input state, then launches RefreshAfterCallback on viewModelScope to reload the
 * list.
 */
package paymentscreen

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.meep.paymentmethod.PaymentMethodListViewModel
import app.meep.paymentmethod.RefreshAfterCallback

class ResetInputAndReload(
    private val coroutineHost: PaymentMethodListViewModel,
    private val inputState: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // This synchronous write happens before the launch, so the field is already empty when the
        // refresh begins.
        inputState.value = ""
        coroutineHost.viewModelScope.launch { RefreshAfterCallback(coroutineHost).run() }
    }
}
