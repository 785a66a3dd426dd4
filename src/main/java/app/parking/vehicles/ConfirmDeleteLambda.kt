/*
 * Confirms a pending delete action: when the action's vehicle has an id, it launches
 * FetchZoneVehiclesJob with that id as a Long on the view model's scope, using Dispatchers.IO, and
 * then resets the shared action state to None.
 */
package app.parking.vehicles

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class ConfirmDeleteLambda(private val action: VehicleAction.DeleteVehicle, private val viewModel: VehicleListViewModel, private val state: MutableState<VehicleAction>) : () -> Unit {
    public override operator fun invoke() {
        val id = action.userVehicle.id;
        if (id != null) {
            viewModel.viewModelScope.launch(
                context = Dispatchers.IO,
                block = { FetchZoneVehiclesJob(viewModel, id.toLong()).run() }
            )
        }
        // This runs right after launch returns, without waiting for the job, and also when the id
        // is null, so the pending action is always cleared.
        state.value = VehicleAction.None
    }
}
