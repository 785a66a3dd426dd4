/*
 * Declares vehicle add, update and delete as suspending Resource calls. It also declares a
 * SharedFlow of the vehicle list and a non-suspending clear.
 */
package vehicleservice

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.parking.UserVehicle
import kotlinx.coroutines.flow.SharedFlow

interface VehicleService {
    suspend fun addVehicle(vehicle: UserVehicle): Resource<Error, UserVehicle>
    suspend fun updateVehicle(id: Long, vehicle: UserVehicle): Resource<Error, UserVehicle>
    /**
     * The star projections mean callers cannot read typed error or data without a cast.
     */
    suspend fun deleteVehicle(id: Long): Resource<*, *>
    fun getVehicles(): SharedFlow<Resource<Error, List<UserVehicle>>>
    fun clear()
}
