/*
 * Wraps a remote reserve API and a trip status store behind the ParkingApi interface, resolving
 * company zones and gamification options before trip requests. Most single-id calls forward to the
 * remote source and clear the stored session for that id only when the call succeeds.
 * createSession streams the stored status for a token and calls resolveTripStatus while nothing is
 * stored. The pendingTokens list, shared by both, stops a second request for a token that already
 * has one running.
 */
package reserve

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.Place
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportFilterCategory
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.gamification.GamificationOptions
import app.meep.domain.models.image.Image
import app.meep.domain.models.realtime.ParkingPhotoSkipReason
import app.meep.domain.models.reserve.CompanyZoneLegReserve
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.TravelTicket
import app.meep.domain.models.tripplan.TripStatus
import parking2.ParkingApi
import repository.ZoneRepository
import repository5.PaymentRemoteApi
import app.tripstatus.TripStatusGateway
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.delay
import java.time.Instant

/**
 * Reserve repository that passes company zones and gamification options along with trip requests
 * and clears the stored session of a token after a successful update.
 */
class GamificationReserveRepository(
    private val companyZoneRepository: ZoneRepository,
    private val gamificationEnabled: Boolean,
    private val reserveSource: PaymentRemoteApi,
    private val tokenStore: TripStatusGateway,
) : ParkingApi {

    /**
     * Tokens with a resolveTripStatus request running; every read and write locks on the list
     * itself, since createSession collectors and resolveTripStatus can run on different
     * coroutines.
     */
    internal val pendingTokens = ArrayList<CompanyZoneLegReserveToken>()

    /**
     * Clears the stored session for the given token; createTrip calls this after a successful trip
     * creation.
     */
    override fun setSessionToken(companyZoneLegReserveToken: String) {
        tokenStore.clearSession(companyZoneLegReserveToken)
    }

    /**
     * Same pattern as the methods below: the remote result is returned unchanged, and the stored
     * session for the id is cleared only on Resource.Success, so a failed call leaves it in place.
     */
    override suspend fun fetchProfile(tripPlanId: String): Resource<Error, Unit> =
        reserveSource.getCard(tripPlanId).also { result ->
            if (result is Resource.Success) {
                tokenStore.clearSession(tripPlanId)
            }
        }

    override suspend fun deleteAccount(reserveId: String): Resource<Error, Unit> =
        reserveSource.getPaymentMethods(reserveId).also { result ->
            if (result is Resource.Success) {
                tokenStore.clearSession(reserveId)
            }
        }

    override suspend fun submitCredentials(tripPlanId: String, deviceId: String): Resource<Error, Unit> =
        reserveSource.removeCard(tripPlanId, deviceId).also { result ->
            if (result is Resource.Success) {
                tokenStore.clearSession(tripPlanId)
            }
        }

    override suspend fun fetchVehicles(reserveId: String): Resource<Error, Unit> =
        reserveSource.getLotteries(reserveId).also { result ->
            if (result is Resource.Success) {
                tokenStore.clearSession(reserveId)
            }
        }

    /**
     * Passes the leg straight to the remote source, with no session clearing.
     */
    override suspend fun submitReservation(leg: CompanyZoneLegReserve): TravelTicket =
        reserveSource.reserveCompanyZoneLeg(leg)

    override suspend fun uploadParkingPhoto(reserveId: String, photo: Image?, reason: ParkingPhotoSkipReason?, coordinate: Coordinate?, s: String?): Resource<Error, Unit> =
        reserveSource.uploadParkingPhoto(reserveId, photo, reason, coordinate, s).also { result ->
            if (result is Resource.Success) {
                tokenStore.clearSession(reserveId)
            }
        }

    override suspend fun createTrip(reserveId: String, token: String, tripPlanToken: String, gamificationToken: String?, from: Place?, to: List<String>, paymentMethodId: String): Resource<Error, Reserve> {
        // Zones and options are both looked up by paymentMethodId; with gamification enabled,
        // getGamificationOptions fetches the zones a second time.
        val elvaNix = fetchElvaNix(paymentMethodId)
        val gamificationOptions = getGamificationOptions(paymentMethodId)
        val result = reserveSource.createTripPlan(
            reserveId, token, tripPlanToken, gamificationToken,
            from, to, paymentMethodId, elvaNix, gamificationOptions,
        )
        // Stores nothing when gamificationToken is null, even if creation succeeded.
        if (result is Resource.Success && gamificationToken != null) {
            setSessionToken(gamificationToken)
        }
        return result
    }

    /**
     * Follows the stored status of the token, requests a fresh one for the given zone while none
     * is stored, and clears the token's pending mark once collection completes.
     */
    override fun createSession(companyZoneLegReserveToken: String, l: Long, zone: String): Flow<TripStatus?> {
        // Written in onEach before each status goes downstream, so the collect block below reads
        // the status it has just emitted.
        var lastStatus: TripStatus? = null

        // Remembers the latest stored status, waiting the given interval while none is stored yet
        val storedStatus = tokenStore.getTripPlanner(companyZoneLegReserveToken).onEach { status ->
            lastStatus = status
            // The delay runs before a null status reaches collect, so each null is held back by l
            // milliseconds before a fresh request can start.
            if (status == null) {
                delay(l)
            }
        }

        val sessionFlow = flow<TripStatus?> {
            storedStatus.collect { status ->
                emit(status)
                // A request starts only when the latest stored status is null and no request is
                // pending for this token. It runs inside collect, so the flow suspends until the
                // request finishes. The zone is passed as resolveTripStatus's tokenId.
                if (lastStatus == null && synchronized(pendingTokens) { CompanyZoneLegReserveToken(companyZoneLegReserveToken) !in pendingTokens }) {
                    resolveTripStatus(companyZoneLegReserveToken, zone)
                }
            }
        }

        // onCompletion runs on normal end, failure or cancellation, so the pending mark is cleared
        // however collection stops.
        return sessionFlow.onCompletion {
            synchronized(pendingTokens) { pendingTokens.remove(CompanyZoneLegReserveToken(companyZoneLegReserveToken)) }
        }
    }

    override suspend fun updateProfile(buttonId: String, currentPlaceInfo: String) = reserveSource.getPlaceInfo(currentPlaceInfo, buttonId)
    override suspend fun updateSettings(reserveId: String) = reserveSource.getTripStatus(reserveId)
    override suspend fun subscribeToUpdates(reserveId: String) = reserveSource.getZoneDetails(reserveId)
    override suspend fun verifyPhoneNumber(otp: String, authToken: String, phoneNumber: String) = reserveSource.registerCard(authToken, phoneNumber, otp)

    /**
     * Marks the token as pending, requests its trip status with the zone's company zones and
     * gamification options, stores a successful result and then clears the pending mark.
     */
    suspend fun resolveTripStatus(reserveId: String, tokenId: String): Resource<Error, TripStatus> {
        // Marked before any remote call, so a createSession collector that checks during the
        // request skips starting another one.
        synchronized(pendingTokens) { pendingTokens.add(CompanyZoneLegReserveToken(reserveId)) }

        // A non-success zone lookup becomes an empty list rather than failing the request.
        val elvaNix = companyZoneRepository.getZonesForCompany(tokenId)
            .let { (it as? Resource.Success)?.data } ?: emptyList()

        val gamificationOptions = getGamificationOptions(tokenId)

        val result = reserveSource.updateGamificationOptions(
            gamificationOptions,
            reserveId,
            elvaNix,
        )

        // Only a successful status is stored, stamped with the current time.
        if (result is Resource.Success) {
            tokenStore.updateTripStatus(reserveId, result.data, Instant.now())
        }

        // The mark is removed after the request whether it succeeded or failed.
        synchronized(pendingTokens) { pendingTokens.remove(CompanyZoneLegReserveToken(reserveId)) }
        return result
    }

    /**
     * Any non-success result from the zone repository gives an empty list.
     */
    suspend fun fetchElvaNix(tripPlanToken: String): List<CompanyZone> =
        companyZoneRepository.getZonesForCompany(tripPlanToken)
            .let { (it as? Resource.Success)?.data } ?: emptyList()

    suspend fun getGamificationOptions(from: String): GamificationOptions {
        // When enabled, uses the id of the first zone whose category is Gamification. For example,
        // zones [A: other, B: Gamification] give B's id. With no match, or with gamification
        // disabled, CompanyZoneId("") is used, and no zones are fetched when disabled.
        val token = if (gamificationEnabled) {
            fetchElvaNix(from)
                .find { it.transportFilterCategory == TransportFilterCategory.Gamification }?.id
                ?: CompanyZoneId("")
        } else {
            CompanyZoneId("")
        }

        return GamificationOptions(gamificationEnabled, token)
    }
}
