/*
 * Calls logSharingEndErrorButtonClick on the controller, then resets the special-areas state to
 * None; the error dialog runs it on dismiss.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.MutableState
import app.tracking.events.ReserveController

class ConfirmReserveLambda(private val controller: ReserveController, private val stateHolder: MutableState<SpecialAreasState>) : Function0<Unit> {
    override fun invoke() {
        controller.logSharingEndErrorButtonClick()
        stateHolder.value = SpecialAreasState.None
    }
}
