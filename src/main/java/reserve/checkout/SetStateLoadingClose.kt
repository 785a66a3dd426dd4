/*
 * Callback that resets the shared payment event to None, dropping any event it held.
 */
package reserve.checkout

import androidx.compose.runtime.MutableState

public class SetStateLoadingClose(public val state: MutableState<PaymentEvent>) : Function0<Unit> {
    override fun invoke() {
        state.value = PaymentEvent.None
    }
}
