/*
 * Looks up the zone for key in repository.localSource. On a miss it loads all zone data remotely,
 * stores it through local, then looks the key up again. Loading and failure results from the
 * remote load pass straight through, and any exception is logged and returned as an Unknown
 * failure.
 */
package app.meep.zones

import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.zone.Zone
import app.zone.ZoneDataLoader
import app.zone.ZoneRepository

class LoadResourceLambda(
    private val repository: app.meep.zones.ZoneRepository,
    private val key: String,
    private val remote: ZoneDataLoader,
    private val local: ZoneRepository
) {

    suspend operator fun invoke(): Resource<Error, Zone?> {
        return try {
            // A non-null cached zone is returned at once, with no remote call.
            when (val cache = repository.localSource.findZone(key)) {
                null -> {
                    //If there's no cached zone data, make a remote request
                    when (val res = remote.loadData()) {
                        is Resource.Loading -> Resource.Loading
                        is Resource.Failure -> Resource.Failure(res.error)
                        is Resource.Success -> {
                            //persist zone data to the local repo
                            local.updateReserves(res.data)
                            // This lookup reads repository.localSource again, not local, after
                            // storing.
                            val updated = repository.localSource.findZone(key)
                            updated?.let {
                                return Resource.Success(it)
                            }
                            // Reached when the lookup after storing still returns null for key.
                            Resource.Failure(Error.NotFound)
                        }
                    }
                }
                else -> Resource.Success(cache)
            }
        } catch (e: Exception) {
            AppLogger.instance.logThrowable(e)
            Resource.Failure(Error.Unknown(e))
        }
    }
}
