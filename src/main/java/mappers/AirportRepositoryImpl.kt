/*
 * Adapts AirportApi.fetchCommunications into domain Airport lists behind the AuthApi contract;
 * only the payload type changes, and the Resource state is kept.
 */
package mappers

import app.data.remote.AuthApi
import app.meep.data.sourcesImpl.remote.models.airport.NetworkAirport
import app.meep.data.sourcesImpl.remote.models.airport.toAirport
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.airport.Airport
import remote.api.AirportApi

internal class AirportRepositoryImpl(
    private val api: AirportApi,
) : AuthApi {

    override suspend fun fetchAccessToken(id: String): Resource<Error, List<Airport>> =
        when (val resource = api.fetchCommunications(id)) {
            is Resource.Failure -> Resource.Failure(resource.error)
            // Loading passes through unchanged, and Failure keeps the api's error.
            Resource.Loading -> Resource.Loading
            is Resource.Success -> {
                // Each NetworkAirport converts one-to-one, so order and count are kept and an
                // empty list stays empty.
                Resource.Success(resource.data.map(NetworkAirport::toAirport))
            }
        }
}
