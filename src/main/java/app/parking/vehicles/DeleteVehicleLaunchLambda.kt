/*
 * Takes a vehicle and, if its id is not null, launches ActivateVehicleJob with the id as a Long
 * and the vehicle on the view model's scope, using Dispatchers.IO.
 */
package app.parking.vehicles

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.parking.UserVehicle
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

public class DeleteVehicleLaunchLambda(private val viewModel: VehicleListViewModel) : (UserVehicle) -> Unit {
    public override operator fun invoke(vehicle: UserVehicle) {
        val id = vehicle.id;
        // A vehicle without an id starts no job and gives no feedback.
        if (id != null) {
            viewModel.viewModelScope.launch(
                context = Dispatchers.IO,
                block = { ActivateVehicleJob(viewModel, id.toLong(), vehicle).run() }
            )
        }
    }
}
