package parking2

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.image.Image
import app.meep.domain.models.realtime.ParkingPhotoSkipReason
import app.meep.domain.models.reserve.CompanyZoneLegReserve
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveLegActions
import app.meep.domain.models.reserve.TravelTicket
import app.meep.domain.models.resource.StopResource
import app.meep.domain.models.tripplan.TripStatus
import app.meep.domain.models.user.UserLegalAgreementsAcceptance
import kotlinx.coroutines.flow.Flow

/**
 * Trips of company-zone leg reserves: starting, pausing, resuming and ending one (each clears the stored status of
 * its token), its ticket, status, actions and locations, and the stored status followed as a flow.
 */
interface ParkingApi {
    suspend fun submitCredentials(reserveToken: String, deviceId: String): Resource<Error, Unit>
    suspend fun createTrip(
        reserveId: String,
        token: String,
        tripPlanToken: String,
        gamificationToken: String?,
        from: Place?,
        to: List<String>,
        zoneName: String
    ): Resource<Error, Reserve>
    /**
     * Not suspending: it clears the stored status of the token at once.
     */
    fun setSessionToken(token: String)
    suspend fun uploadParkingPhoto(
        reserveId: String,
        photo: Image?,
        reason: ParkingPhotoSkipReason?,
        coordinate: Coordinate?,
        reference: String?
    ): Resource<Error, Unit>
    suspend fun subscribeToUpdates(companyZoneId: String): Resource<Error, UserLegalAgreementsAcceptance>
    suspend fun fetchVehicles(reserveToken: String): Resource<Error, Unit>
    suspend fun submitReservation(reserve: CompanyZoneLegReserve): TravelTicket
    suspend fun updateSettings(reserveToken: String): ReserveLegActions?
    /**
     * The stored status of the token, requested for the zone while none is stored, retried every [interval]
     * milliseconds.
     */
    fun createSession(companyZoneLegReserveToken: String, interval: Long, zone: String): Flow<TripStatus?>
    suspend fun deleteAccount(reserveToken: String): Resource<Error, Unit>
    suspend fun fetchProfile(reserveToken: String): Resource<Error, Unit>
    suspend fun verifyPhoneNumber(zoneName: String, companyZoneId: String, pickupResourceId: String): Resource<Error, List<StopResource>>
    suspend fun updateProfile(zoneName: String, companyZoneId: String): Resource<Error, List<StopResource>>
}
