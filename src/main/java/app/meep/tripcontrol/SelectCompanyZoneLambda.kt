/*
 * Closes the operation-areas dialog and reads the chosen company zone's id from the captured
 * state. It then launches a TokenSubmitter for that id in viewModelScope, so the view model's
 * lifetime bounds the work, not the composition's.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SelectCompanyZoneLambda(private val viewModel: TripReservationViewModel, private val zoneState: SpecialAreasState, private val stateHolder: MutableState<SpecialAreasState>) : Function0<Unit> {
    override fun invoke() {
        stateHolder.value = SpecialAreasState.None
        // The cast throws unless the given state is OperationAreas.
        val companyZoneId = (zoneState as SpecialAreasState.OperationAreas).companyZone.id.value
        viewModel.viewModelScope.launch {
            TokenSubmitter(viewModel, companyZoneId)()
        }
    }
}
