/*
 * Adapts CommonApi.getZones into a ZoneDataLoader, converting the remote payload to Zone models
 * and passing the loading state and the remote error through.
 */
package zones3

import app.meep.data.sourcesImpl.remote.models.zone.toZones
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.zone.Zone
import app.zone.ZoneDataLoader
import remote.api.CommonApi

/**
 * Handles remote data access and [Resource] state management.
 */
class ZoneRepositoryImpl(private val remoteSource: CommonApi) : ZoneDataLoader {

    /**
     * An empty converted list counts as a failure: ifEmpty turns it into null, so the elvis builds
     * a Network error wrapping an IllegalStateException.
     */
    override suspend fun loadData(): Resource<Error, List<Zone>> = when (val resource = remoteSource.getZones()) {
        Resource.Loading ->
            Resource.Loading
        is Resource.Success ->
            resource.data.toZones().ifEmpty { null }
                ?.let { models -> Resource.Success(models) }
                ?: Resource.Failure(Error.Network(IllegalStateException("Received no zones")))
        is Resource.Failure ->
            Resource.Failure(resource.error)
    }
}
