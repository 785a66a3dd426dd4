/*
 * Resets the special-areas state to None; the pause dialog runs it on dismiss.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.MutableState

class ClearPanelLambda(private val sheetState: MutableState<SpecialAreasState>) : Function0<Unit> {
    override fun invoke() {
        sheetState.value = SpecialAreasState.None
    }
}
