/*
 * Adapts AirportApi flight lookups into domain Flight values behind the UserApi contract. Both
 * methods forward their arguments unchanged and then rebuild the Resource: Failure keeps its
 * error, Loading passes through, and only Success data is converted.
 */
package mappers

import app.data.remote.UserApi
import app.meep.data.sourcesImpl.remote.models.airport.NetworkFlight
import app.meep.data.sourcesImpl.remote.models.airport.toFlight
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.airport.Flight
import remote.api.AirportApi
import java.time.OffsetDateTime

internal class FlightRepositoryImpl(
    private val api: AirportApi,
) : UserApi {

    /**
     * Looks up one flight by carrier code and number and converts it with toFlight.
     */
    override suspend fun fetchUserInfo(carrierCode: String, flightNumber: String): Resource<Error, Flight> =
        when (val resource = api.fetchFlight(carrierCode, flightNumber)) {
            is Resource.Failure -> Resource.Failure(resource.error)
            Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(resource.data.toFlight())
        }

    override suspend fun updateUserInfo(
        origins: String,
        destinations: String,
        departure: OffsetDateTime,
        arrival: OffsetDateTime,
    ): Resource<Error, List<Flight>> =
        when (
            val resource =
                api.fetchFlights(origins, destinations, departure, arrival)
        ) {
            is Resource.Failure -> Resource.Failure(resource.error)
            // Each returned flight maps one-to-one, so an empty result stays an empty list.
            Resource.Loading -> Resource.Loading
            is Resource.Success -> Resource.Success(resource.data.map(NetworkFlight::toFlight))
        }
}
