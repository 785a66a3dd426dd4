/*
 * Callback that clears the shared payment event to None and then tracks MarkerErrorConfirm, with
 * no navigation performed by itself.
 */
package reserve.checkout

import androidx.compose.runtime.MutableState
import app.tracking.events.MarkerErrorConfirm
import app.tracking.events.Tracker

public class NavigateThenSetLoadingLambda(
    public val navigator: Tracker,
    public val state: MutableState<PaymentEvent>,
) : Function0<Unit> {
    override fun invoke() {
        state.value = PaymentEvent.None
        navigator.trackEvent(event = MarkerErrorConfirm)
    }
}
