/*
 * Callback that clears the shared payment event to None and then tracks ErrorCancel, differing
 * from NavigateThenSetLoadingLambda only in the event it tracks.
 */
package reserve.checkout

import androidx.compose.runtime.MutableState
import app.tracking.events.ErrorCancel
import app.tracking.events.Tracker

public class SetLoadingThenNavigateLambda(
    public val navigator: Tracker,
    public val state: MutableState<PaymentEvent>,
) : Function0<Unit> {
    override fun invoke() {
        state.value = PaymentEvent.None
        navigator.trackEvent(event = ErrorCancel)
    }
}
