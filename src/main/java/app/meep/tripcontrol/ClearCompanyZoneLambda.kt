/*
 * Resets the shared special-areas state to None, which closes the operation-areas dialog.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.MutableState

class ClearCompanyZoneLambda(private val state: MutableState<SpecialAreasState>) : Function0<Unit> {
    override fun invoke() {
        state.value = SpecialAreasState.None
    }
}
