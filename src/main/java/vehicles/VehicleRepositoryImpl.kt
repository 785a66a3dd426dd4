/*
 * Implements ParkingSessionApi by sending each call to the matching VehicleApi method and
 * converting between the network and UserVehicle models. It keeps no state. Each method maps the
 * API's Resource state one to one. Loading passes through, Failure keeps its original error, and
 * Success converts its data. The auth values and ids are forwarded unchanged.
 */
package vehicles

import app.meep.data.sourcesImpl.remote.models.parking.toNetworkUserVehicle
import app.meep.data.sourcesImpl.remote.models.parking.toUserVehicle
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.parking.UserVehicle
import app.parking.api.ParkingSessionApi
import remote.api.VehicleApi

class VehicleRepositoryImpl(
    private val remoteSource: VehicleApi
) : ParkingSessionApi {

    override suspend fun startSession(vehicleType: String): Resource<Error, List<UserVehicle>> {
        // The when has no else branch, so it must cover every Resource subtype.
        return when (val response = remoteSource.getVehicles(vehicleType)) {
            is Resource.Loading -> {
                Resource.Loading
            }

            is Resource.Success -> {
                // The result keeps the API list's order and size, so an empty response stays an
                // empty Success.
                Resource.Success(response.data.map { it.toUserVehicle() })
            }

            is Resource.Failure -> {
                Resource.Failure(response.error)
            }
        }
    }

    override suspend fun endSession(
        vehicle: UserVehicle,
        auth: String
    ): Resource<Error, UserVehicle> {
        // The argument is converted to the network model before it is sent.
        return when (val response = remoteSource.addVehicle(vehicle.toNetworkUserVehicle(), auth)) {
            is Resource.Loading -> {
                Resource.Loading
            }

            is Resource.Success -> {
                // This local val shadows the vehicle parameter. From here on, vehicle means the
                // converted response.
                val vehicle = response.data.toUserVehicle()
                if (vehicle != null) {
                    Resource.Success(vehicle)
                } else {
                    // A Success whose conversion yields null becomes NotFound, the same result as
                    // a NotFound error from the API.
                    Resource.Failure(Error.NotFound)
                }
            }

            is Resource.Failure -> {
                Resource.Failure(response.error)
            }
        }
    }

    override suspend fun reserveSpot(
        id: Long,
        vehicle: UserVehicle,
        auth: String
    ): Resource<Error, UserVehicle> {
        return when (val response = remoteSource.updateVehicle(id, vehicle.toNetworkUserVehicle(), auth)) {
            is Resource.Loading -> {
                Resource.Loading
            }

            is Resource.Success -> {
                val vehicle = response.data.toUserVehicle()
                if (vehicle != null) {
                    Resource.Success(vehicle)
                } else {
                    Resource.Failure(Error.NotFound)
                }
            }

            is Resource.Failure -> {
                Resource.Failure(response.error)
            }
        }
    }

    /**
     * Returns deleteVehicle's Resource as is, with no state mapping.
     */
    override suspend fun getReservation(id: Long) = remoteSource.deleteVehicle(id)
}
