package remote.api

import app.meep.data.sourcesImpl.remote.models.airport.NetworkAirport
import app.meep.data.sourcesImpl.remote.models.airport.NetworkFlight
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import gm.f_2
import gm.s_2
import gm.t_2
import java.time.OffsetDateTime

interface AirportApi {

    /**
     * The path segment is spelled "comunications" and must stay that way to match the server
     * route.
     */
    @f_2("/tripmanager/api/v1/airport/{companyZoneId}/comunications")
    suspend fun fetchCommunications(
        @s_2("companyZoneId") companyZoneId: String
    ): Resource<Error, List<NetworkAirport>>

    @f_2("/tripmanager/api/v1/airport/{companyZoneId}/flights")
    suspend fun fetchFlights(
        @s_2("companyZoneId") companyZoneId: String,
        @t_2("iatAirportToCode") airportDestination: String,
        @t_2("startDate") startDate: OffsetDateTime,
        @t_2("endDate") endDate: OffsetDateTime,
    ): Resource<Error, List<NetworkFlight>>

    /**
     * flightNumberReference is a path segment, so a value with a slash would change the route
     * unless encoded.
     */
    @f_2("/tripmanager/api/v1/airport/{companyZoneId}/flights/{flightNumberReference}")
    suspend fun fetchFlight(
        @s_2("companyZoneId") companyZoneId: String,
        @s_2("flightNumberReference") flightNumberReference: String
    ): Resource<Error, NetworkFlight>
}
