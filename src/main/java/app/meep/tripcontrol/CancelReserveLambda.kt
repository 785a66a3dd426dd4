/*
 * Calls logSharingEndErrorClose on the controller, then resets the special-areas state to None so
 * the error dialog closes.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.MutableState
import app.tracking.events.ReserveController

class CancelReserveLambda(private val controller: ReserveController, private val stateHolder: MutableState<SpecialAreasState>) : Function0<Unit> {
    override fun invoke() {
        controller.logSharingEndErrorClose()
        stateHolder.value = SpecialAreasState.None
    }
}
