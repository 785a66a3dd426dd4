package app.parking.api

import app.meep.domain.models.parking.UserVehicle

/**
 * Every call suspends, and each result is untyped and may be null.
 */
interface ParkingSessionApi {
    suspend fun startSession(priceLocator: String): Any?
    suspend fun endSession(vehicle: UserVehicle?, priceSpotId: String): Any?
    suspend fun reserveSpot(priceSpotId: Long,vehicle: UserVehicle,locator: String ): Any?
    suspend fun getReservation(resId: Long):  Any?
}
