/*
 * Keeps an in-memory cache of the user's vehicles and publishes it through a shared flow. Each
 * write first calls the remote source; only on the expected result does it patch the cache and
 * emit a fresh snapshot. A new subscriber receives the cached list, or, when the cache is empty,
 * the result of a remote load that also fills the cache.
 */
package app.meep.vehicles

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.parking.UserVehicle
import app.auth.UserProfileStore
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription
import app.parking.api.ParkingSessionApi
import vehicleservice.VehicleService

class VehicleListRepository(
    private val remoteSource: ParkingSessionApi,
    private val tokenProvider: UserProfileStore
) : VehicleService {

    private val vehicles = mutableListOf<UserVehicle>()

    /**
     * With one extra slot and DROP_OLDEST, emit never suspends, and a slow subscriber sees only
     * the newest pending list.
     */
    private val channel = MutableSharedFlow<Resource<Error, List<UserVehicle>>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // Every new subscriber first receives the current vehicle list.
    private val flow = channel.onSubscription {
        emit(fetchVehicles())
    }

    override suspend fun updateVehicle(id: Long, vehicle: UserVehicle): Resource<Error, UserVehicle> {
        val token = tokenProvider.fetchLocale()
        val result = remoteSource.reserveSpot(id, vehicle, token)
        if (result is Resource.Success) {
            val data = result.data
            // Only one vehicle stays marked as favourite.
            val favourite = vehicles.find { it.favourite }
            vehicles.remove(favourite)
            favourite?.copy(favourite = false)?.let { vehicles.add(it) }
            // Removing the old entry by id lets the server's version replace it rather than sit
            // beside it.
            vehicles.find { it.id == id }
                ?.let { vehicles.remove(it) }
            vehicles.add(data)
            emitVehicles()
        }
        return result
    }

    /**
     * No value is emitted here, so subscribers keep the last list until the next emit.
     */
    override fun clear() {
        vehicles.clear()
    }

    override suspend fun deleteVehicle(id: Long): Resource<*, *> {
        val result = remoteSource.getReservation(id)
        // The delete call answers with an empty body.
        if (result is Resource.Failure) {
            // The cache changes only on an EmptyBody failure; a Success or any other failure
            // leaves it as it was.
            if (result.error is Error.EmptyBody) {
                val copy = vehicles.toMutableList()
                vehicles.clear()
                vehicles.addAll(copy.filter { it.id != id })
                emitVehicles()
            }
        }

        return result
    }

    override suspend fun addVehicle(vehicle: UserVehicle): Resource<Error, UserVehicle> {
        val id = vehicle.id

        // A vehicle with an id goes through reserveSpot and replaces its cached entry, without the
        // favourite handling. One without an id is sent to endSession and appended.
        return if (id != null) {
            val token = tokenProvider.fetchLocale()
            val result = remoteSource.reserveSpot(id, vehicle, token)
            if (result is Resource.Success) {
                val data = result.data
                vehicles.find { it.id == id }
                    ?.let { vehicles.remove(it) }
                vehicles.add(data)
                emitVehicles()
            }
            result
        } else {
            val token = tokenProvider.fetchLocale()
            val result = remoteSource.endSession(vehicle, token)
            if (result is Resource.Success) {
                val data = result.data
                vehicles.add(data)
                emitVehicles()
            }
            result
        }
    }

    override fun getVehicles(): SharedFlow<Resource<Error, List<UserVehicle>>> {
        return flow
    }

    private suspend fun fetchVehicles(): Resource<Error, List<UserVehicle>> {
        // An empty cache triggers a remote load. If the load fails, the cache stays empty and the
        // next call tries again. The same happens after the last vehicle is deleted.
        return if (vehicles.isNotEmpty()) {
            // Wraps a snapshot of the list, so later changes do not alter values already emitted.
            Resource.Success(vehicles.toList())
        } else {
            val token = tokenProvider.fetchLocale()
            val result = remoteSource.startSession(token)
            if (result is Resource.Success) {
                val data = result.data
                vehicles.addAll(data.toList())
            }
            result
        }
    }

    private suspend fun emitVehicles() {
        channel.emit(fetchVehicles())
    }

}
