/*
 * A callable whose only effect is to reset the shared payment event state to None.
 */
package reserve.checkout

import androidx.compose.runtime.MutableState

class ClearPaymentStateAction(
    private val state: MutableState<PaymentEvent>,
) : () -> Unit {

    override fun invoke() {
        state.value = PaymentEvent.None
    }
}
