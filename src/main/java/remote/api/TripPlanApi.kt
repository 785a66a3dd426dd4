/*
 * Declares Retrofit endpoints under tripplan/api/v1/routers for trip planning, map resources,
 * transit routes, patterns, stops, stop times, geocoding and router info. Most calls are keyed by
 * a zone name in the path; planMultiTrip and getRouterInfo take a routerId and getVeldaDor a
 * zoneId. Most results are typed as Resource<Error, T>; planMultiTrip returns a Response, and
 * getResource, getResourcesByCode and geocode return bare bodies that throw on a non-2xx status.
 */
package remote.api

import app.meep.data.sourcesImpl.remote.models.resources.NetworkMeepCZResource
import app.meep.data.sourcesImpl.remote.models.resources.NetworkMeepResource
import app.meep.data.sourcesImpl.remote.models.stop.NetworkLinePattern
import app.meep.data.sourcesImpl.remote.models.stop.NetworkPattern
import app.meep.data.sourcesImpl.remote.models.stop.NetworkPatternStopTimes
import app.meep.data.sourcesImpl.remote.models.stop.NetworkStop
import app.meep.data.sourcesImpl.remote.models.stop.NetworkStopTime
import app.meep.data.sourcesImpl.remote.models.timetable.NetworkVeldaDorResponse
import app.meep.data.sourcesImpl.remote.models.transit.NetworkRoute
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkRouterInfo
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkTripPlanOptions
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkTripPlanResult
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TripPlanApi {
    /**
     * Returns Response so the caller can inspect status code and error body; the trailing slash in
     * the path is sent as written.
     */
    @POST("tripplan/api/v1/routers/{routerId}/multiplan/")
    suspend fun planMultiTrip(
        @Path("routerId") routerId: String,
        @Body tripPlanOptions: NetworkTripPlanOptions
    ): Response<NetworkTripPlanResult>

    /**
     * companyZoneIds is a single String here, so the caller must join several ids itself, unlike
     * getRoutes, which takes a list.
     */
    @GET("tripplan/api/v1/routers/{zoneName}/czresources")
    suspend fun getCompanyCyreRa(
        @Path("zoneName") zoneName: String,
        @Query("companyZoneIds") companyZoneIds: String
    ): Resource<Error, List<NetworkMeepCZResource>>

    /**
     * Each null argument is omitted, so with all four null only the zone path remains; the two
     * corners are passed as preformatted strings.
     */
    @GET("tripplan/api/v1/routers/{zoneName}/resources")
    suspend fun getResources(
        @Path("zoneName") zoneName: String,
        @Query("lowerLeftLatLon") lowerLeftLatLon: String?,
        @Query("upperRightLatLon") upperRightLatLon: String?,
        @Query("zoom") zoom: Float?,
        @Query("companyZoneIds") companyZoneIds: String?
    ): Resource<Error, List<NetworkMeepResource>>

    @GET("tripplan/api/v1/routers/{zoneName}/resources/{companyZoneId}/{resourceId}")
    suspend fun getResource(
        @Path("zoneName") zoneName: String,
        @Path("companyZoneId") companyZoneId: String,
        @Path("resourceId") resourceId: String
    ): NetworkMeepResource

    /**
     * Shares the resources path with getResources but filters by code and returns a bare list; a
     * null code sends no query at all.
     */
    @GET("tripplan/api/v1/routers/{zoneName}/resources")
    suspend fun getResourcesByCode(
        @Path("zoneName") zoneName: String,
        @Query("code") code: String?
    ): List<NetworkMeepResource>

    /**
     * A list query is repeated once per element, e.g. two ids give
     * companyZoneIds=a&companyZoneIds=b, each element stringified by the Retrofit string
     * converter; a null list adds nothing.
     */
    @GET("tripplan/api/v1/routers/{zoneName}/index/routes")
    suspend fun getRoutes(
        @Path("zoneName") zoneName: String,
        @Query("companyZoneIds") companyZoneIds: List<CompanyZoneId>?
    ): Resource<Error, List<NetworkRoute>>

    @GET("tripplan/api/v1/routers/{zoneName}/index/routes/{routeId}")
    suspend fun getRoute(
        @Path("zoneName") zoneName: String,
        @Path("routeId") routeId: String
    ): Resource<Error, NetworkRoute>

    @GET("tripplan/api/v1/routers/{zoneName}/index/patterns/{patternId}")
    suspend fun getLinePattern(
        @Path("zoneName") zoneName: String,
        @Path("patternId") patternId: String
    ): Resource<Error, NetworkLinePattern>

    @GET("tripplan/api/v1/routers/{zoneName}/index/routes/{routeId}/patterns")
    suspend fun getPatterns(
        @Path("zoneName") zoneName: String,
        @Path("routeId") routeId: String
    ): Resource<Error, List<NetworkPattern>>

    /**
     * Kotlin fills the defaults at the call site, so geocode("z", "bar") requests
     * ?query=bar&stops=true&autocomplete=true&options=2&limit=3&addRoutes=false, with lat and lon
     * left out while null.
     */
    @GET("tripplan/api/v1/routers/{zoneName}/geocode")
    suspend fun geocode(
        @Path("zoneName") zoneName: String,
        @Query("query") query: String,
        @Query("lat") lat: Double? = null,
        @Query("lon") lon: Double? = null,
        @Query("stops") stops: Boolean = true,
        @Query("autocomplete") autocomplete: Boolean = true,
        @Query("options") options: Int = 2,
        @Query("limit") limit: Int = 3,
        @Query("addRoutes") addRoutes: Boolean = false,
    ): List<NetworkMeepResource>

    @GET("tripplan/api/v1/routers/{zoneName}/index/stops/{stopId}/routes")
    suspend fun getStopRoutes(
        @Path("zoneName") zoneName: String,
        @Path("stopId") stopId: String
    ): Resource<Error, List<NetworkRoute>>

    @GET("tripplan/api/v1/routers/{zoneName}/index/stops/{stopId}/stoptimes")
    suspend fun getStopTimes(
        @Path("zoneName") zoneName: String,
        @Path("stopId") stopId: String
    ): Resource<Error, List<NetworkPatternStopTimes>>

    /**
     * Uses a zoneId path name where sibling calls use zoneName; a null routeId leaves routeId off
     * the URL.
     */
    @GET("tripplan/api/v1/routers/{zoneId}/index/stops/{stopId}/timetable")
    suspend fun getVeldaDor(
        @Path("zoneId") zoneId: String,
        @Path("stopId") stopId: String,
        @Query("routeId") routeId: String?,
    ): Resource<Error, NetworkVeldaDorResponse>

    @GET("tripplan/api/v1/routers/{zoneName}/index/trips/{tripId}/stops")
    suspend fun getTripStops(
        @Path("zoneName") zoneName: String,
        @Path("tripId") tripId: String
    ): Resource<Error, List<NetworkStop>>

    @GET("tripplan/api/v1/routers/{zoneName}/index/trips/{tripId}/stoptimes")
    suspend fun getTripStopTimes(
        @Path("zoneName") zoneName: String,
        @Path("tripId") tripId: String
    ): Resource<Error, List<NetworkStopTime>>

    @GET("tripplan/api/v1/routers/{routerId}")
    suspend fun getRouterInfo(@Path("routerId") routerId: String): Resource<Error, NetworkRouterInfo>
}
