package app.meep.zones

import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.zone.Zone
import app.zone.ZoneDataLoader
import app.zone.ZoneRepository

class LoadDefaultZoneLambda(
    private val local: ZoneRepository,
    private val remote: ZoneDataLoader,
    private val repository: app.meep.zones.ZoneRepository
) {

    /**
     * Returns cached zones when refresh yields a non-empty list; otherwise fetches remotely, fixes
     * the current zone id, stores the zones and refreshes again.
     */
    suspend operator fun invoke(): Resource<Error, List<Zone>?> {
        return try {
            val cache = local.refresh()
            when {
                cache.isNullOrEmpty() -> {
                    //We don't have any cached zone json so we'll fetch from remote
                    when (val res = remote.loadData()) {
                        is Resource.Loading -> Resource.Loading
                        is Resource.Failure -> Resource.Failure(res.error)
                        is Resource.Success -> {
                            //Update the current zone if it's not set or not among the loaded zones.
                            val zones = res.data
                            val defaultZone = res.data.find { z -> z.isDefault}

                            // With no zone flagged as default, the first loaded zone is used; an
                            // empty remote list throws here and ends up as Failure(Unknown).
                            val zoneId = defaultZone?.id ?: zones.first().id
                            val current = repository.localSource.getCurrentZoneId()
                            // An empty id or one missing from the new list is replaced, so the
                            // current zone always points at a loaded zone.
                            if (current.isEmpty() || zones.find { z -> z.id == current} == null) {
                                // Runs before the zones are stored, so the current id is set
                                // before the refresh below.
                                repository.localSource.fetchZoneById(zoneId)
                            }
                            //Persist zone data to the local repository
                            repository.localSource.updateReserves(zones)

                            //Attempt a refresh now we have fetched and stored the zone data
                            val update = local.refresh()
                            // The refreshed list is returned even if empty; only a null refresh
                            // gives NotFound.
                            update?.let {
                                return Resource.Success(it)
                            }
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
