/*
 * Records the BtnOwnCardCheck tracking event, then stores the new boolean in the shared state
 * regardless of its previous value.
 */
package app.payment.ui

import app.tracking.events.BtnOwnCardCheck
import app.tracking.events.Tracker
import androidx.compose.runtime.MutableState

class ToggleStateLambda(
    private val tracker: Tracker,
    private val verifiedState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        tracker.trackEvent(BtnOwnCardCheck)
        verifiedState.value = v
    }
}
