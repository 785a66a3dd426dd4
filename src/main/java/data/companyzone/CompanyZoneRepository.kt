/*
 * Serves a company's zones by fetching them remotely, storing zones and route templates locally,
 * and merging in a shared set of global zones. getZonesForCompany, loadZonesForRoute and
 * getFilteredZones hold the mutex for their whole run, so they never overlap each other or the
 * replacement of globalZones. Every successful fetch passes through storeElvaNix before results
 * are returned. getFilteredZones reads local storage first and fetches only when that read is null
 * or empty. Loading and Failure results pass through unchanged.
 */
package data.companyzone

import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.itinerary.ItineraryRouteTemplate
import app.favourites.storage.FavouriteListStore
import app.favourites.storage.FavouriteSource
import prefetch.IconFetcher
import repository.ZoneModeRepository
import repository.ZoneRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.cancellation.CancellationException

final class CompanyZoneRepository(
    private val routeTemplateSyncer: IconFetcher,
    internal val localZoneSource: FavouriteListStore<CompanyZone>,
    internal val remoteZoneSource: FavouriteSource,
    private val zoneStore: ZoneModeRepository,
) : ZoneRepository {
    /**
     * Filled only by refreshGlobalZones and empty until its first success, so earlier merges add
     * nothing.
     */
    internal val globalZones = mutableSetOf<CompanyZone>()
    /**
     * A kotlinx Mutex is not reentrant, so code already holding it must not call another method
     * here that locks it.
     */
    private val mutex = Mutex()

    /**
     * Saves the list, then the route templates, then fetches icons for the saved zones; if one
     * step throws, the later steps do not run.
     */
    internal suspend fun storeElvaNix(
        companyId: String,
        list: List<CompanyZone>,
        set: Set<ItineraryRouteTemplate>,
    ) {
        this.localZoneSource.saveList(companyId, list)
        this.zoneStore.saveRouteTemplates(companyId, set)
        this.routeTemplateSyncer.fetchIcons(list)
    }

    override suspend fun getZonesForCompany(companyId: String): Resource<Error, List<CompanyZone>> {
        // Locked before the try, so if the wait is cancelled no unlock runs for a lock never held.
        mutex.lock()
        try {
            val result: Resource<Error, List<CompanyZone>> = coroutineScope {
                when (val elvaNix = remoteZoneSource.fetchPlaces(companyId)) {
                    is Resource.Loading -> Resource.Loading
                    is Resource.Success -> {
                        val (zones, routeTemplates) = elvaNix.data
                        storeElvaNix(companyId, zones, routeTemplates)
                        Resource.Success(zones)
                    }
                    is Resource.Failure -> Resource.Failure(elvaNix.error)
                }
            }
            // distinctBy keeps the first zone per id, so fetched zones win over global ones:
            // fetched [A1, B] with global {A2, C}, where A1 and A2 share id A, gives [A1, B, C].
            return when (result) {
                is Resource.Loading -> Resource.Loading
                is Resource.Success -> Resource.Success((result.data + globalZones).distinctBy { it.id })
                is Resource.Failure -> Resource.Failure(result.error)
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Same fetch and store as getZonesForCompany, but the result gets no global zones.
     */
    override suspend fun loadZonesForRoute(
        zoneId: String,
        companyId: String,
    ): Resource<Error, List<CompanyZone>> {
        mutex.lock()
        try {
            return coroutineScope {
                when (val elvaNix = remoteZoneSource.fetchPlaces(companyId)) {
                    is Resource.Loading -> Resource.Loading
                    is Resource.Success -> {
                        val (zones, routeTemplates) = elvaNix.data
                        storeElvaNix(companyId, zones, routeTemplates)
                        Resource.Success(zones)
                    }
                    is Resource.Failure -> Resource.Failure(elvaNix.error)
                }
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Fetches without the mutex and holds it only while replacing globalZones.
     */
    override suspend fun refreshGlobalZones() {
        // Fetched outside the lock so a slow call does not block the other methods; only the swap
        // below is locked.
        val remoteZoneSourcefetchAll = remoteZoneSource.fetchAll()
        if (remoteZoneSourcefetchAll is Resource.Success) {
            // Clearing and refilling under the lock means readers never see a half-filled set; a
            // Loading result leaves the set untouched and logs nothing.
            mutex.withLock {
                globalZones.clear()
                globalZones.addAll(remoteZoneSourcefetchAll.data)
            }
        }
        if (remoteZoneSourcefetchAll is Resource.Failure) {
            AppLogger.instance.info(
                "Error loading global company zones:\n" + remoteZoneSourcefetchAll.error
            )
        }
    }

    override suspend fun getFilteredZones(
        companyId: String,
        zoneIds: List<CompanyZoneId>,
    ): Resource<Error, List<CompanyZone>> {
        mutex.lock()
        try {
            // Stored zones are used when present; otherwise the company's zones are fetched and stored first.
            val result: Resource<Error, List<CompanyZone>> = coroutineScope {
                try {
                    val storedZones = localZoneSource.copyToArrayList(zoneIds)
                    if (storedZones != null && storedZones.isNotEmpty()) {
                        Resource.Success(storedZones)
                    } else {
                        when (val elvaNix = remoteZoneSource.fetchPlaces(companyId)) {
                            is Resource.Loading -> Resource.Loading
                            is Resource.Success -> {
                                val (zones, routeTemplates) = elvaNix.data
                                storeElvaNix(companyId, zones, routeTemplates)
                                // Re-reads storage with the same ids; null becomes NotFound, while
                                // an empty list is still returned as success.
                                val reloadedZones = localZoneSource.copyToArrayList(zoneIds)
                                if (reloadedZones != null) Resource.Success(reloadedZones) else Resource.Failure(
                                    Error.NotFound
                                )
                            }
                            is Resource.Failure -> Resource.Failure(elvaNix.error)
                        }
                    }
                } catch (exception: CancellationException) {
                    // Rethrown so cancellation reaches the caller instead of being turned into a
                    // Failure; this catch must stay before the general one.
                    throw exception
                } catch (exception: Exception) {
                    AppLogger.instance.logThrowable(exception)
                    // Any other exception from the read, fetch or store is logged and returned as
                    // an Unknown failure rather than thrown.
                    Resource.Failure(Error.Unknown(exception))
                }
            }
            return when (result) {
                is Resource.Loading -> Resource.Loading
                is Resource.Success -> {
                    // Only global zones whose id was requested are added, and stored or fetched
                    // zones win on duplicate ids.
                    val matchingGlobalZones = globalZones.filter { zoneIds.contains(it.id) }
                    Resource.Success((result.data + matchingGlobalZones).distinctBy { it.id })
                }
                is Resource.Failure -> Resource.Failure(result.error)
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * The zone's company is both the remote reference and the key its zones are stored under.
     */
    override suspend fun findZone(zoneId: String, companyId: String): Resource<Error, CompanyZone> =
        zoneLookup(zoneId, companyId, companyId)
}
