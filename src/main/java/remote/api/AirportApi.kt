/*
 * Retrofit endpoints for a company zone's airport data: communications, flights to a destination
 * airport within a date window, and one flight by its reference. Every path here starts with a
 * slash, so Retrofit resolves it from the host root and drops any path on the base URL.
 */
package remote.api

import app.meep.data.sourcesImpl.remote.models.airport.NetworkAirport
import app.meep.data.sourcesImpl.remote.models.airport.NetworkFlight
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import java.time.OffsetDateTime

interface AirportApi {

    @GET("/tripmanager/api/v1/airport/{companyZoneId}/comunications")
    suspend fun fetchCommunications(
        @Path("companyZoneId") companyZoneId: String
    ): Resource<Error, List<NetworkAirport>>

    /**
     * The two OffsetDateTime bounds become query text through the registered string converter, or
     * through toString() when none matches, which gives ISO-8601 such as
     * 2007-12-03T10:15:30+01:00.
     */
    @GET("/tripmanager/api/v1/airport/{companyZoneId}/flights")
    suspend fun fetchFlights(
        @Path("companyZoneId") companyZoneId: String,
        @Query("iatAirportToCode") airportDestination: String,
        @Query("startDate") startDate: OffsetDateTime,
        @Query("endDate") endDate: OffsetDateTime,
    ): Resource<Error, List<NetworkFlight>>

    @GET("/tripmanager/api/v1/airport/{companyZoneId}/flights/{flightNumberReference}")
    suspend fun fetchFlight(
        @Path("companyZoneId") companyZoneId: String,
        @Path("flightNumberReference") flightNumberReference: String
    ): Resource<Error, NetworkFlight>
}
