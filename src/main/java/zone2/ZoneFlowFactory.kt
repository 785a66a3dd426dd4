/*
 * Builds a flow of the selected zone. combine re-emits whenever the value from observeCount(false)
 * or the profile resource changes. The latest value from observeCount is matched against zone ids
 * in the profile's zone list, and loading and failure states pass through unchanged.
 */
package zone2

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.zone.Zone
import app.auth.UserProfileStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.logging.AppLogger

class ZoneFlowFactory(
    private val repository: UserProfileStore
) {
    @Suppress("UNCHECKED_CAST")
    fun createFlow(): Flow<Resource<Error, Zone>> = combine(
        repository.observeCount(false), repository.observeProfile()
    ) { zoneId, resource ->
        try {
            when (val resource = resource as Resource<Error, List<Zone>>) {
                is Resource.Loading -> Resource.Loading
                is Resource.Success -> {
                    // first throws NoSuchElementException when no zone id equals zoneId, including
                    // when the list is null or empty; the catch logs it and emits
                    // Failure(Error.Unknown).
                    val zone = resource.data.orEmpty().first { it.id == zoneId }
                    if (zone != null) Resource.Success(zone) else Resource.Failure(Error.NotFound)
                }
                is Resource.Failure -> Resource.Failure(resource.error)
            }
        } catch (e: NoSuchElementException) {
            AppLogger.instance.logThrowable(e)
            Resource.Failure(Error.Unknown(e))
        }
    }
}
