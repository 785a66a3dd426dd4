/*
 * Declares Retrofit endpoints for trip management: reading trip status and tickets, listing
 * company zones, filters and pickup or dropoff locations, checking legal-agreement status, and
 * driving a trip through start, pause, resume, end and helmet opening. Most state-changing trip
 * calls return Response<Unit>, so callers read the HTTP status themselves, while lookups are typed
 * as Resource<Error, T> or, for getTripStatusActions and getTicket, as a bare body. Each trip call
 * is keyed by a companyZoneLegReserveToken path value.
 */
package remote.api

import app.meep.data.sourcesImpl.remote.models.booking.reserve.NetworkReserve
import app.meep.data.sourcesImpl.remote.models.resources.NetworkMeepResource
import app.meep.data.sourcesImpl.remote.models.tripmanager.NetworkEndTripBody
import app.meep.data.sourcesImpl.remote.models.tripmanager.NetworkGetTicketResponse
import app.meep.data.sourcesImpl.remote.models.tripmanager.NetworkStartTripWithQrRequest
import app.meep.data.sourcesImpl.remote.models.tripmanager.NetworkUserLegalAgreementsAcceptance
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkCompanyZone
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkFiltersResponse
import app.meep.data.sourcesImpl.remote.models.tripstatus.NetworkTripStatus
import app.meep.data.sourcesImpl.remote.models.tripstatus.NetworkTripStatusActions
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TripManagerApi {
    /**
     * The three include flags are fixed in the template, so this call always asks for reserve,
     * trip plan and resource; the token is substituted into the path ahead of that query string.
     */
    @GET("tripmanager/api/v1/trip-management/trip/status/{companyZoneLegReserveToken}?includeReserve=true&includeTripPlan=true&includeResource=true")
    suspend fun getTripStatus(@Path("companyZoneLegReserveToken") companyZoneLegReserveToken: String): Resource<Error, NetworkTripStatus>

    /**
     * Same path without the include flags and typed as a bare body, so a non-2xx status throws an
     * HttpException from the suspend call.
     */
    @GET("tripmanager/api/v1/trip-management/trip/status/{companyZoneLegReserveToken}")
    suspend fun getTripStatusActions(@Path("companyZoneLegReserveToken") companyZoneLegReserveToken: String): NetworkTripStatusActions

    @GET("tripmanager/api/v1/company-zone")
    suspend fun getElvaNix(): Resource<Error, List<NetworkCompanyZone>>

    @GET("tripmanager/api/v1/company-zone/zone/{routerId}/filter")
    suspend fun getFilters(@Path("routerId") routerId: String): Resource<Error, NetworkFiltersResponse>

    /**
     * Device id is sent as a query parameter; the result comes back as Response rather than Resource.
     */
    @POST("/tripmanager/api/v1/trip-management/trip/start/{companyZoneLegReserveToken}")
    suspend fun startTrip(
        @Path("companyZoneLegReserveToken") companyZoneLegReserveToken: String,
        @Query("deviceId") deviceId: String,
    ): Response<Unit>

    /**
     * As with startTrip, pauseTrip, endTrip and openHelmet, success or failure is read from the
     * Response status, since the Unit body carries nothing.
     */
    @POST("/tripmanager/api/v1/trip-management/trip/resume/{companyZoneLegReserveToken}")
    suspend fun resumeTrip(@Path("companyZoneLegReserveToken") companyZoneLegReserveToken: String): Response<Unit>

    /**
     * Hits the same start endpoint as startTrip but adds a QR code, a payment token and a body; a
     * null companyZoneId, acceptLegalAgreements or zoneName is left off the URL, e.g. only qr and
     * paymentMethodToken appear when all three are null.
     */
    @POST("/tripmanager/api/v1/trip-management/trip/start/{companyZoneLegReserveToken}")
    suspend fun startTripWithQr(
        @Path("companyZoneLegReserveToken") companyZoneLegReserveToken: String,
        @Query("qr") qr: String,
        @Query("paymentMethodToken") paymentMethodToken: String,
        @Query("companyZoneId") companyZoneId: String?,
        @Query("acceptLegalAgreements") acceptLegalAgreements: String?,
        @Query("zoneName") zoneName: String?,
        @Body networkStartTripWithQrRequest: NetworkStartTripWithQrRequest
    ): Resource<Error, NetworkReserve>

    @GET("/tripmanager/api/v1/company-zone/{companyZoneId}/signup/status")
    suspend fun getLegalAgreementsStatus(@Path("companyZoneId") companyZoneId: String): Resource<Error, NetworkUserLegalAgreementsAcceptance>

    @POST("/tripmanager/api/v1/trip-management/trip/pause/{companyZoneLegReserveToken}")
    suspend fun pauseTrip(@Path("companyZoneLegReserveToken") companyZoneLegReserveToken: String): Response<Unit>

    @POST("/tripmanager/api/v1/trip-management/trip/end/{companyZoneLegReserveToken}")
    suspend fun endTrip(
        @Path("companyZoneLegReserveToken") companyZoneLegReserveToken: String,
        @Body networkEndTripBody: NetworkEndTripBody,
    ): Response<Unit>

    @GET("/tripmanager/api/v1/trip-management/{zoneName}/pickupLocations/{companyZoneId}")
    suspend fun getPickupLocations(
        @Path("zoneName") zoneName: String,
        @Path("companyZoneId") companyZoneId: String): Resource<Error, List<NetworkMeepResource>>

    /**
     * Differs from getPickupLocations by the dropoffLocations segment and the required
     * idPickupResource query, which sends the id of a pickup resource along with the request.
     */
    @GET("/tripmanager/api/v1/trip-management/{zoneName}/dropoffLocations/{companyZoneId}")
    suspend fun getDropoffLocations(
        @Path("zoneName") zoneName: String,
        @Path("companyZoneId") companyZoneId: String,
        @Query("idPickupResource") idPickupResource: String): Resource<Error, List<NetworkMeepResource>>

    /**
     * Needs both the company zone id and the reserve token in the path; the result is typed as a
     * list of plain strings.
     */
    @GET("/tripmanager/api/v1/company-zone/{companyZoneId}/functionalities/{companyZoneLegReserveToken}")
    suspend fun getCompanyZoneFunctionalities(
        @Path("companyZoneId") companyZoneId: String,
        @Path("companyZoneLegReserveToken") companyZoneLegReserveToken: String,
    ): Resource<Error, List<String>>

    /**
     * Typed as a bare body, so a failed request throws from the suspend call rather than yielding
     * an Error.
     */
    @GET("/tripmanager/api/v1/trip-management/trip/get-ticket/{companyZoneLegReserveToken}")
    suspend fun getTicket(@Path("companyZoneLegReserveToken") companyZoneLegReserveToken: String): NetworkGetTicketResponse

    @POST("/tripmanager/api/v1/trip-management/trip/open-helmet/{companyZoneLegReserveToken}")
    suspend fun openHelmet(@Path("companyZoneLegReserveToken") companyZoneLegReserveToken: String): Response<Unit>
}
