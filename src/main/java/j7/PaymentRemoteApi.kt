package j7

import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.image.Image
import app.meep.domain.models.realtime.ParkingPhotoSkipReason
import app.meep.domain.models.reserve.CompanyZoneLegReserve

import java.io.Serializable

/**
 * Remote payment and trip operations; most results are returned untyped as Any, so callers must
 * know the shape they expect.
 */
interface PaymentRemoteApi {
    suspend fun registerCard(number: String, cvv: String, zoneId: String): Any
    suspend fun removeCard(cardNumber: String, userId: String): Any
    suspend fun getCard(cardNumber: String): Any
    suspend fun getPaymentMethods(zoneId: String): Any
    suspend fun getLotteries(cardNumber: String): Any

    suspend fun reserveCompanyZoneLeg(
        companyZoneLegReserve: CompanyZoneLegReserve
    ): Serializable

    /**
     * skipReason and gpsLocation may be null; photo and tags are always required.
     */
    suspend fun uploadParkingPhoto(
        tripId: String,
        photo: Image,
        skipReason: ParkingPhotoSkipReason?,
        gpsLocation: Coordinate?,
        tags: String
    ): Any

    /**
     * places and extras are untyped lists, so their element types are not checked here.
     */
    suspend fun createTripPlan(
        origin: String,
        zoneId: String,
        tripId: String,
        language: String,
        place: Place,
        places: List<*>,
        zoneName: String,
        extras: List<*>,
        gamificationOptions: GamificationOptions
    ): Any

    suspend fun getTripStatus(id: String): Serializable

    suspend fun updateGamificationOptions(
        gamificationOptions: GamificationOptions,
        tripId: String,
        items: List<*>
    ): Any

    suspend fun getZoneDetails(zoneId: String): Any
    suspend fun getPlaceInfo(placeId: String, language: String): Any
}
