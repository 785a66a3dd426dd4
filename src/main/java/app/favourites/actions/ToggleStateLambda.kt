/*
 * Records a tracking event for a yes/no result and flags that a result has arrived.
 */
package app.favourites.actions

import androidx.compose.runtime.MutableState
import app.tracking.events.Granted
import app.tracking.events.Denied
import app.tracking.events.Tracker

/** 結果に応じたイベントを記録し、state を true にする。 */
internal class ToggleStateLambda(
    private val toggleController: Tracker,
    private val checkedState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // The state is set to true for both results, before tracking, so it marks that an answer
        // came rather than which one.
        checkedState.value = true
        val event = if (isChecked) Granted else Denied
        toggleController.trackEvent(event)
    }
}
