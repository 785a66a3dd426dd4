/*
 * A callable that sets the payment event state back to None, the same as ClearPaymentStateAction.
 */
package reserve.checkout

import androidx.compose.runtime.MutableState

class ResetPaymentStateAction(
    private val state: MutableState<PaymentEvent>,
) : () -> Unit {
    override fun invoke() {
        state.value = PaymentEvent.None
    }
}
