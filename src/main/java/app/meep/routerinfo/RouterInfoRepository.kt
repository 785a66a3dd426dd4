/*
 * Fetches router info for a router id from TripPlanApi and serves it as app config in the domain
 * RouterInfo form. Loading and failure results pass straight through; only a success is converted.
 */
package app.meep.routerinfo

import app.config.source.AppConfigSource
import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkRouterInfo
import app.meep.data.sourcesImpl.remote.models.tripplan.toRouterInfo
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.RouterInfo
import remote.api.TripPlanApi

class RouterInfoRepository(
    private val dataSource: TripPlanApi
) : AppConfigSource {

    override suspend fun fetchAppConfig(routerId: String): Resource<Error, RouterInfo> {
        // If toRouterInfo yields null for a successful response, the result becomes
        // Failure(NotFound). Success data that is not a NetworkRouterInfo makes the cast throw.
        return when (val response = dataSource.getRouterInfo(routerId)) {
            is Resource.Success -> {
                (response.data as NetworkRouterInfo).toRouterInfo()
                    ?.let { Resource.Success(it) }
                    ?: Resource.Failure(Error.NotFound)
            }
            is Resource.Loading -> Resource.Loading
            is Resource.Failure -> Resource.Failure(response.error)
        }
    }
}
