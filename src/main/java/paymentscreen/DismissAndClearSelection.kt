/*
 * Sends the CloseInfoOk event through the Tracker, then resets the shared selection state to None,
 * always in that order.
 */
package paymentscreen

import androidx.compose.runtime.MutableState
import app.tracking.events.CloseInfoOk
import app.tracking.events.Tracker

class DismissAndClearSelection(
    private val dismissHandler: Tracker,
    private val selectionState: MutableState<PaymentMethodsUiState>,
) : Function0<Unit> {
    override fun invoke() {
        dismissHandler.trackEvent(CloseInfoOk)
        selectionState.value = PaymentMethodsUiState.None
    }
}
