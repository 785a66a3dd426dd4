package repository5

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Place
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.image.Image
import app.meep.domain.models.realtime.ParkingPhotoSkipReason
import app.meep.domain.models.reserve.CompanyZoneLegReserve
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveLegActions
import app.meep.domain.models.reserve.TravelTicket
import app.meep.domain.models.resource.StopResource
import app.meep.domain.models.tripplan.TripStatus
import app.meep.domain.models.user.UserLegalAgreementsAcceptance

/**
 * Remote trip management of a company-zone leg reserve: start (with a QR), pause, resume and end the trip, open the
 * helmet, its ticket, status and actions, the pickup and dropoff locations and the company zone's legal agreements.
 */
interface PaymentRemoteApi {
    suspend fun registerCard(tripId: String, companyId: String, zoneId: String): Resource<Error, List<StopResource>>
    suspend fun removeCard(tripId: String, pin: String): Resource<Error, Unit>
    suspend fun getCard(companyId: String): Resource<Error, Unit>
    suspend fun getPaymentMethods(token: String): Resource<Error, Unit>
    suspend fun getLotteries(token: String): Resource<Error, Unit>

    suspend fun reserveCompanyZoneLeg(
        data: CompanyZoneLegReserve
    ): TravelTicket

    /**
     * image and reason report the parking photo (or why there is none); the coordinate is sent only without a
     * place reference.
     */
    suspend fun uploadParkingPhoto(
        token: String,
        image: Image?,
        reason: ParkingPhotoSkipReason?,
        coordinate: Coordinate?,
        reference: String?
    ): Resource<Error, Unit>

    suspend fun createTripPlan(
        token: String,
        arrivalTime: String,
        departureTime: String?,
        fromId: String?,
        toPlace: Place?,
        amenities: List<String>,
        bookingKey: String?,
        elvaNix: List<CompanyZone>,
        gamificationOptions: GamificationOptions
    ): Resource<Error, Reserve>

    suspend fun getTripStatus(tripId: String): ReserveLegActions?

    suspend fun updateGamificationOptions(
        gamificationOptions: GamificationOptions,
        tripId: String,
        elvaNix: List<CompanyZone>
    ): Resource<Error, TripStatus>

    suspend fun getZoneDetails(userId: String): Resource<Error, UserLegalAgreementsAcceptance>
    suspend fun getPlaceInfo(token: String, query: String): Resource<Error, List<StopResource>>
}
