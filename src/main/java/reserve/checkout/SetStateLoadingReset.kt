/*
 * Resets the payment event state to None, replacing whatever event was pending there.
 */
package reserve.checkout

import androidx.compose.runtime.MutableState

public class SetStateLoadingReset(public val state: MutableState<PaymentEvent>) : Function0<Unit> {
    override fun invoke() {
        state.value = PaymentEvent.None
    }
}
