package vehicleservice

import app.meep.domain.models.parking.UserVehicle
import kotlinx.coroutines.flow.SharedFlow

/**
 * Vehicle operations for the current user; the list is exposed as an observable stream.
 */
interface VehicleService {
    suspend fun addVehicle(vehicle: UserVehicle): Any?
    suspend fun updateVehicle(id: Long, vehicle: UserVehicle): Any?
    suspend fun deleteVehicle(id: Long): Any?
    fun getVehicles(): SharedFlow<List<UserVehicle>>
    fun clear()
}
