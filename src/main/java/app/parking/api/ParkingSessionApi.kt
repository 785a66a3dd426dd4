/*
 * Declares suspend operations for parking sessions and spot reservations. Each returns a Resource
 * typed by Error and a result: a vehicle list on start, one vehicle on end or reserve, and Unit
 * for a reservation lookup.
 */
package app.parking.api

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.parking.UserVehicle

interface ParkingSessionApi {
    suspend fun startSession(priceLocator: String): Resource<Error, List<UserVehicle>>
    suspend fun endSession(vehicle: UserVehicle, priceSpotId: String): Resource<Error, UserVehicle>
    /**
     * priceSpotId is a Long here but a String in endSession.
     */
    suspend fun reserveSpot(priceSpotId: Long,vehicle: UserVehicle,locator: String ): Resource<Error, UserVehicle>
    suspend fun getReservation(resId: Long):  Resource<Error, Unit>
}
