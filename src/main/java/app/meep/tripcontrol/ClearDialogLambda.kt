/*
 * Resets the special-areas state to None; the pause dialog's secondary button uses it.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.MutableState

class ClearDialogLambda(private val stateHolder: MutableState<SpecialAreasState>) : Function0<Unit> {
    override fun invoke() {
        stateHolder.value = SpecialAreasState.None
    }
}
