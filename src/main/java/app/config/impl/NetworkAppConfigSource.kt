/*
 * Maps the API's per-language config result onto RemoteFetcher, converting the network model into
 * a domain AppConfig.
 */
package app.config.impl

import app.meep.data.sourcesImpl.remote.models.config.NetworkAppConfig
import app.meep.data.sourcesImpl.remote.models.config.toAppConfig
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.AppConfig
import datasource.RemoteFetcher
import remote.api.CommonApi

class NetworkAppConfigSource(
    private val configApi: CommonApi
) : RemoteFetcher {

    /**
     * Loading and Failure pass through with the same error; Success data is cast to
     * NetworkAppConfig, and a null conversion yields Failure(Error.NotFound).
     */
    override suspend fun fetchResource(language: String): Resource<Error, AppConfig> =
        when (val resource = configApi.getAppConfig(language)) {
            is Resource.Loading -> Resource.Loading
            is Resource.Failure -> Resource.Failure(resource.error)
            is Resource.Success<*> -> {
                (resource.data as NetworkAppConfig).toAppConfig()?.let { Resource.Success(it) }
                    ?: Resource.Failure(Error.NotFound)
            }
        }
}
