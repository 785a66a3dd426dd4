/*
 * Implements PaymentRemoteApi by forwarding each call to one TripManagerApi endpoint and turning
 * the network models it returns into domain models. Several methods follow the same path: call the
 * endpoint, pass Loading and Failure through unchanged, and map the Success payload with extension
 * converters such as toStopResource, toReserveWithElvaNix or toItinerary. The three helper
 * dependencies are never used directly; they are only handed on to those converters, together with
 * the caller's zone list and gamification options. The class stores nothing but its four
 * constructor dependencies, so its methods need no particular call order.
 */
package repository5

import app.signup.toResource
import mapper.toItinerary
import mapper.toMeepResource
import geo.CoordinateUtils
import geo.MeepPolyUtil
import remote.api.TripManagerApi
import app.meep.data.sourcesImpl.remote.models.booking.reserve.toReserveWithElvaNix
import app.meep.data.sourcesImpl.remote.models.booking.reserve.toTravelTicket
import app.meep.data.sourcesImpl.remote.models.fare.toFare
import app.meep.data.sourcesImpl.remote.models.resources.toStopResource
import app.meep.data.sourcesImpl.remote.models.tripmanager.NetworkEndTripBody
import app.meep.data.sourcesImpl.remote.models.tripmanager.NetworkStartTripWithQrRequest
import app.meep.data.sourcesImpl.remote.models.tripmanager.toUserLegalAgreementsAcceptance
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkPlace
import app.meep.data.sourcesImpl.remote.models.tripplan.count
import app.meep.data.sourcesImpl.remote.models.tripplan.toSpecialService
import app.meep.data.sourcesImpl.remote.models.tripstatus.toDriver
import app.meep.data.sourcesImpl.remote.models.tripstatus.toReserveLegActions
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.Place
import app.meep.domain.models.resource.StopResource
import app.meep.domain.models.TypeOfPassenger
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.image.Image
import app.meep.domain.models.realtime.ParkingPhotoSkipReason
import app.meep.domain.models.reserve.CompanyZoneLegReserve
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveLegActions
import app.meep.domain.models.reserve.TravelTicket
import app.meep.domain.models.tripplan.Status
import app.meep.domain.models.tripplan.TripStatus
import app.meep.domain.models.user.UserLegalAgreementsAcceptance
import tokens.TokenResolver

/**
 * The helpers are passed on under other parameter names: zoneMapper becomes coordinateUtils,
 * resourceMapper becomes meepPolyUtil, and imageMapper becomes imageUrlBuilder or tokenResolver.
 */
class TripRepositoryImpl(
    private val zoneMapper: CoordinateUtils,
    private val resourceMapper: MeepPolyUtil,
    private val imageMapper: TokenResolver,
    private val remoteDataSource: TripManagerApi
) :  PaymentRemoteApi {
    /**
     * Loads drop-off locations through getDropoffLocations and maps every entry with
     * toStopResource, so an empty remote list stays an empty Success.
     */
    override suspend fun registerCard(
        tripId: String,
        companyId: String,
        zoneId: String
    ): Resource<Error, List<StopResource>> {
        // The endpoint takes zoneId, tripId, companyId in that order, which differs from this
        // method's parameter order.
        return when (val result  = remoteDataSource.getDropoffLocations(zoneId,tripId,companyId)){
            is Resource.Loading  -> Resource.Loading
            is Resource.Failure  -> Resource.Failure(result.error)
            is Resource.Success  -> Resource.Success(
                result.data.map {
                    it.toStopResource()
                }
            )
        }
    }

    /**
     * Starts the trip identified by tripId with the given pin through startTrip.
     */
    override suspend fun removeCard(
        tripId: String,
        pin: String
    ): Resource<Error, Unit> {
        val result = remoteDataSource.startTrip(tripId, pin)
        // The Unit-typed resource is produced by toResource, not by a when over the result as in
        // the list-returning methods.
        return result.toResource()
    }

    /**
     * Sends companyId to openHelmet and returns the converted outcome without any payload.
     */
    override suspend fun getCard(companyId: String): Resource<Error, Unit> {
        val result = remoteDataSource.openHelmet(companyId)
        return result.toResource()
    }

    /**
     * Pauses the trip that the token refers to through pauseTrip.
     */
    override suspend fun getPaymentMethods(token: String): Resource<Error, Unit> {
        val result = remoteDataSource.pauseTrip(token)
        return result.toResource()
    }

    /**
     * Resumes the trip that the token refers to through resumeTrip.
     */
    override suspend fun getLotteries(token: String): Resource<Error, Unit> {
        val result = remoteDataSource.resumeTrip(token)
        return result.toResource()
    }

    /**
     * Unlike most methods here, this returns a TravelTicket directly rather than a Resource,
     * because getTicket's result is used without a Success check.
     */
    override suspend fun reserveCompanyZoneLeg(data: CompanyZoneLegReserve): TravelTicket {

        val reserve = remoteDataSource.getTicket(data.token.value)
        // A zone-less reserve gets an empty icon list instead of null, and the caller's fare is
        // attached as it is.
        return reserve.travelTicket.toTravelTicket(
            data.companyZone?.icons ?: listOf(),
            data.fare
        )

    }

    /**
     * Ends the trip for the reserve token, attaching an optional base64 parking photo, a skip
     * reason, and either a place reference or a position.
     */
    override suspend fun uploadParkingPhoto(
        token: String,
        image: Image?,
        reason: ParkingPhotoSkipReason?,
        coordinate: Coordinate?,
        reference: String?
    ): Resource<Error, Unit> {

        // Coordinates are only sent when no reference is given
        val body = NetworkEndTripBody(
            encodedParkingPhotoFile = image?.base64,
            parkingPhotoSkipReason = reason?.value,
            latitude = coordinate?.lat.takeIf { reference == null },
            longitude = coordinate?.lon.takeIf { reference == null },
            place = reference
        )

        // The token is sent as the company zone leg reserve token, and the endTrip result goes
        // through toResource.
        return remoteDataSource.endTrip(companyZoneLegReserveToken = token, networkEndTripBody = body).toResource()
    }

    /**
     * Starts a trip from a scanned QR code and converts the returned reserve into a domain
     * Reserve.
     */
    override suspend fun createTripPlan(
        token: String,
        arrivalTime: String,
        departureTime: String?,
        fromId: String?,
        toPlace: Place?,
        amenities: List<String>,
        bookingKey: String?,
        elvaNix: List<CompanyZone>,
        gamificationOptions: GamificationOptions
    ): Resource<Error, Reserve> {
        // The request's from field is filled from toPlace's coordinate and full address; number
        // and level are always null, and a null toPlace gives a place with every field null.
        val body = NetworkStartTripWithQrRequest(
            from = NetworkPlace(
                lat = toPlace?.coordinate?.lat,
                lon = toPlace?.coordinate?.lon,
                name = toPlace?.fullAddress,
                number = null,
                level = null
            )
        )
        // A null fromId is still sent, as an empty string, instead of ending the call early.
        val reference = fromId ?: ""
        // Parameters are re-routed by position: token becomes qr, arrivalTime becomes
        // paymentMethodToken, departureTime becomes companyZoneId and bookingKey becomes zoneName.
        // Amenities are comma-joined, so ["a", "b"] is sent as "a,b" and an empty list is sent as
        // null.
        return when (val result = remoteDataSource.startTripWithQr(
            companyZoneLegReserveToken = reference,
            qr = token,
            paymentMethodToken = arrivalTime,
            companyZoneId = departureTime,
            acceptLegalAgreements = amenities.takeIf { it.isNotEmpty() }?.joinToString(","),
            zoneName = bookingKey,
            networkStartTripWithQrRequest = body
        )) {
            is Resource.Failure -> Resource.Failure(result.error)
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> {
                // When the reserve cannot be converted and the converter returns null, the call
                // reports Failure(Error.NotFound) even though the request itself succeeded.
                result.data.toReserveWithElvaNix(
                    coordinateUtils = zoneMapper,
                    elvaNix = elvaNix,
                    gamificationOptions = gamificationOptions,
                    meepPolyUtil = resourceMapper,
                    imageUrlBuilder = imageMapper
                )?.let {
                    Resource.Success(it)
                } ?: Resource.Failure(Error.NotFound)
            }
        }
    }


    /**
     * Reads the action set for the trip and returns whatever the converter yields, which may be
     * null.
     */
    override suspend fun getTripStatus(tripId: String): ReserveLegActions? {
        return remoteDataSource.getTripStatusActions(tripId).toReserveLegActions()
    }

    /**
     * Builds a TripStatus from the remote status, filling gaps in the top-level fields from the
     * embedded reserve.
     */
    override suspend fun updateGamificationOptions(
        gamificationOptions: GamificationOptions,
        tripId: String,
        elvaNix: List<CompanyZone>
    ): Resource<Error, TripStatus> {
        return when (val result = remoteDataSource.getTripStatus(tripId)) {
            is Resource.Failure -> Resource.Failure(result.error)
            is Resource.Loading -> Resource.Loading
            is Resource.Success -> {
                val tripStatus = result.data
                // The zone is matched by id against the caller's list. When no zone matches, zone
                // is null, and both reserve and resource below become null.
                val zone = elvaNix.find { it.id.value == tripStatus.companyZoneId }
                Resource.Success(
                    tripStatus.run {
                        // co2eq is divided by 1000, so 2500 becomes 2.5. For each dropoff and
                        // pickup coordinate, the trip's own value is used first, then the
                        // reserve's place value, then 0.0.
                        TripStatus(
                            co2eq = tripStatus.co2eq?.toDouble()?.div(1000),
                            code = code,
                            companyZone = zone,
                            distance = distance ?: 0.0,
                            driver = driver?.toDriver(),
                            dropoff = Coordinate(
                                lat = dropoffLat ?: reserve?.toPlaceLat ?: 0.0,
                                lon = dropoffLon ?: reserve?.toPlaceLon ?: 0.0
                            ),
                            dropoffEta = estimatedDropoffEta,
                            dropoffTime = dropoffTime,
                            earliestDropoffTime = earliestDropoffTime,
                            earliestPickupTime = earliestPickupTime,
                            itinerary = (reserve?.tripPlan ?: tripPlan)?.itineraries?.firstOrNull()?.run {
                                // Only the first itinerary is mapped, and it is taken from the
                                // reserve's trip plan when present, else from the top-level trip
                                // plan.
                                toItinerary(
                                    elvaNix = elvaNix,
                                    gamificationOptions = gamificationOptions,
                                    coordinateUtils = zoneMapper,
                                    meepPolyUtil = resourceMapper,
                                    imageUrlBuilder = imageMapper,
                                )
                            },
                            latestDropoffTime = latestDropoffTime,
                            latestPickupTime = latestPickupTime,
                            passengers = reserve?.tripPlan?.passengers?.count(),
                            phone = driver?.phone ?: zone?.bookingPhone ?: "",
                            pickup = Coordinate(
                                lat = pickupLat ?: reserve?.fromPlaceLat ?: 0.0,
                                lon = pickupLon ?: reserve?.fromPlaceLon ?: 0.0,
                            ),
                            pickupEta = estimatedPickupEta,
                            pickupTime = pickupTime,
                            price = price?.toFare() ?: reserve?.farePrice?.toFare(),
                            reserve = reserve?.takeIf { zone != null }?.toReserveWithElvaNix(
                                coordinateUtils = zoneMapper,
                                elvaNix = elvaNix,
                                gamificationOptions = gamificationOptions,
                                meepPolyUtil = resourceMapper,
                                imageUrlBuilder = imageMapper
                            ),
                            reserveToken = reserve?.token.orEmpty(),
                            resource = this.resource?.takeIf { zone != null }?.toMeepResource(
                                companyZone = zone!!,
                                tokenResolver = imageMapper
                            ) as? MeepResource.Item.Single,
                            status = status?.let { Status.valueOf(it) } ?: Status.Unknown,
                            statusMessage = statusMessage.orEmpty(),
                            typeOfPassenger = reserve?.tripPlan?.passengers?.toSpecialService() ?: TypeOfPassenger.Person
                        )
                    }.run {
                        // The second run copies the itinerary fare's additional charges onto
                        // price. A null itinerary or fare clears them, and a null price stays
                        // null.
                        copy(
                            price = price?.copy(
                                additionalCharges = itinerary?.fare?.additionalCharges
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Fetches the user's legal agreement status. A payload that toUserLegalAgreementsAcceptance
     * turns into null is reported as Failure(Error.NotFound).
     */
    override suspend fun getZoneDetails(userId: String): Resource<Error, UserLegalAgreementsAcceptance> {
        return when (val result = remoteDataSource.getLegalAgreementsStatus(userId)) {
            is Resource.Failure -> Resource.Failure(result.error)
            is Resource.Loading -> Resource.Loading
            is Resource.Success ->
                result.data.toUserLegalAgreementsAcceptance()?.let {
                    Resource.Success(it)
                } ?: Resource.Failure(Error.NotFound)
        }
    }

    /**
     * Loads pickup locations, passing query before token to getPickupLocations, and maps each one
     * with toStopResource.
     */
    override suspend fun getPlaceInfo(token: String, query: String):   Resource<Error, List<StopResource>> {
        return when (val result  = remoteDataSource.getPickupLocations(query,token)){
            is Resource.Loading  -> Resource.Loading
            is Resource.Failure  -> Resource.Failure(result.error)
            is Resource.Success  -> Resource.Success(
                result.data.map {
                    it.toStopResource()
                }
            )
        }
    }
}
