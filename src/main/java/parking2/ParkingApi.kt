package parking2

import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.image.Image
import app.meep.domain.models.realtime.ParkingPhotoSkipReason
import app.meep.domain.models.reserve.CompanyZoneLegReserve
import kotlinx.coroutines.flow.Flow

/**
 * Parking backend contract; every call except setSessionToken and createSession suspends and
 * returns an untyped result.
 */
interface ParkingApi {
    suspend fun submitCredentials(username: String, password: String): Any
    suspend fun createTrip(path: String, legId: String, tripId: String, departureTimestamp: String, place: Place, extras: List<Any>, input: String): Any
    /**
     * Not suspending, so the token is set synchronously, unlike the network calls.
     */
    fun setSessionToken(token: String)
    suspend fun uploadParkingPhoto(tripId: String, image: Image, skipReason: ParkingPhotoSkipReason, coordinate: Coordinate, label: String): Any
    suspend fun subscribeToUpdates(input: String): Any
    suspend fun fetchVehicles(input: String): Any
    suspend fun submitReservation(reserve: CompanyZoneLegReserve): Any
    suspend fun updateSettings(input: String): Any
    /**
     * Returns Flow instead of suspending; the timestamp is a Long, unlike createTrip's string
     * departureTimestamp.
     */
    fun createSession(sessionId: String, timestamp: Long, password: String): Flow<Any>
    suspend fun deleteAccount(input: String): Any
    suspend fun fetchProfile(input: String): Any
    suspend fun verifyPhoneNumber(accessType: String, status: String, clientId: String): Any
    suspend fun updateProfile(input: String, uri: String): Any
}
