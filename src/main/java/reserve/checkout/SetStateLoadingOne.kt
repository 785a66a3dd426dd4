/*
 * Sets the shared payment event back to None, with no tracking or other side effect.
 */
package reserve.checkout

import androidx.compose.runtime.MutableState

public class SetStateLoadingOne(public val state: MutableState<PaymentEvent>) : Function0<Unit> {
    override fun invoke() {
        state.value = PaymentEvent.None
    }
}
