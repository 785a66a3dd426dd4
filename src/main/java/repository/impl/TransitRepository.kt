/*
 * Implements RouteRepository by fetching zones from remoteSource, handing them to transitUseCase
 * to build MeepResource values, and storing each successful result in cache. Every Transit item is
 * copied with isRilAvailable set from localSource.removeFavouriteVehicle before it is cached or
 * returned. Single-item lookups check the cache first and only go remote on a miss. Exceptions
 * never escape: they become Resource.Failure, with InterruptedIOException mapped to Error.Timeout
 * where the method distinguishes it.
 */
package repository.impl

import app.logging.AppLogger
import repository.ZoneRepository
import app.continuations.ErrorMapper
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import repository.CompanyZoneRepository
import repository.ResourceRepository
import app.favourites.repository.FavouritesRepository
import app.search.suggestions.RecentSearchSuggestionsProvider
import repository.RouteRepository
import java.io.InterruptedIOException

/**
 * remoteSource supplies zones, transitUseCase turns zones into resources, localSource supplies the
 * Transit flag, cache keeps results keyed by trim, and syncSource is only touched when
 * updatePaymentMethod fails.
 */
internal class TransitRepository(
    private val remoteSource: ZoneRepository,
    private val localSource: FavouritesRepository,
    private val syncSource: RecentSearchSuggestionsProvider,
    private val cache: ResourceRepository,
    private val transitUseCase: CompanyZoneRepository
) : RouteRepository {

    override suspend fun findRoutes(
        query: String,
        ids: List<CompanyZoneId>?,
        origin: Coordinate?,
        destination: Coordinate?,
        maxDistance: Float?
    ): Resource<Error, Set<MeepResource>> {
        // Any exception in this block, including one from cache.saveResources, becomes an unknown
        // error through ErrorMapper rather than Timeout or Network.
        return try {
            val zonesResource = remoteSource.getZonesForCompany(query)
            // Loading and Failure from the zone fetch are passed straight through, so
            // transitUseCase is only called once zones have loaded.
            when (val resource = zonesResource) {
                is Resource.Loading -> {
                    Resource.Loading
                }
                is Resource.Failure -> {
                    Resource.Failure(resource.error)
                }
                is Resource.Success -> {
                    when (val value = transitUseCase.searchElvaNix(
                        resource.data, ids, origin, destination, query, maxDistance
                    )) {
                        is Resource.Loading -> {
                            Resource.Loading
                        }
                        is Resource.Failure -> {
                            Resource.Failure(value.error)
                        }
                        is Resource.Success -> {
                            // The search result is rebuilt rather than returned as is, so Transit
                            // items carry the flag. For example, three results with two Transit
                            // items make two localSource calls. Because the result is a set, items
                            // that become equal after copying collapse into one.
                            val mutableSet = mutableSetOf<MeepResource>()
                            for (companyZone in value.data) {
                                when (companyZone) {
                                    is MeepResource.Item.Single.Transit ->
                                        mutableSet += companyZone.copy(
                                            isRilAvailable = localSource.removeFavouriteVehicle(
                                                query,
                                                companyZone.id
                                            )
                                        )
                                    else -> mutableSet += companyZone
                                }
                            }
                            // The whole set is cached only on the success path, before it is
                            // returned.
                            cache.saveResources(mutableSet)
                            Resource.Success(mutableSet)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Resource.Failure(ErrorMapper.toUnknownError(AppLogger.instance, e, e))
        }
    }

    override suspend fun updatePaymentMethod(
        query: String,
        id: CompanyZoneId,
        trim: String,
        fallback: Boolean
    ): Resource<Error, MeepResource> {
        // With fallback true the cache is skipped and the zone is always fetched again. Otherwise
        // a cache hit returns without any remote call.
        val resource = if (!fallback) cache.getResource(trim) else null
        return if (resource != null) {
            Resource.Success(resource)
        } else {
            try {
                val zoneResource = remoteSource.findZone(id.value, query)
                // Both Loading and Failure from findZone are reported as NotFound, so the remote
                // error is not passed on.
                val zone = (if (zoneResource is Resource.Success) zoneResource.data else null)
                    ?: return Resource.Failure(Error.NotFound)
                var result = transitUseCase.addCompanyZone(
                    zone,
                    trim,
                    query
                )
                if (result is MeepResource.Item.Single.Transit) {
                    result = result.copy(
                        isRilAvailable = localSource.removeFavouriteVehicle(query, result.id)
                    )
                }
                cache.saveResource(result)
                Resource.Success(result)
            } catch (e: Exception) {
                // On failure the cached entry and the recent search entry for trim are both
                // removed, so a later call cannot return that cached value.
                AppLogger.instance.logThrowable(e)
                cache.deleteResource(trim)
                syncSource.removeRecent(trim)
                // Timeouts are told apart from other failures, which are all wrapped as Network.
                Resource.Failure(if (e is InterruptedIOException) Error.Timeout else Error.Network(e))
            }
        }
    }

    /**
     * Delegates straight to transitUseCase; nothing is cached and no Transit flag is set.
     */
    override suspend fun fetchPaymentMethods(
        query: String,
        ids: List<CompanyZoneId>
    ) = transitUseCase.loadElvaNix(query, ids)

    /**
     * A cache hit from findResource returns without fetching zones.
     */
    override suspend fun deletePaymentMethod(
        id: String,
        trim: String
    ): Resource<Error, MeepResource> =
        cache.findResource(trim)?.let { Resource.Success(it) }
            ?: try {
                // The outer catch only sees exceptions from this zone fetch, because the inner try
                // handles everything after it.
                val zonesResource = remoteSource.getZonesForCompany(id)
                // Failures after the zones were fetched are reported as unknown errors
                try {
                    when (zonesResource) {
                        is Resource.Loading -> Resource.Loading
                        is Resource.Failure -> Resource.Failure(zonesResource.error)
                        is Resource.Success -> {
                            // Only the first returned resource is used. An empty result leaves the
                            // method early with NotFound.
                            var single = transitUseCase.updateElvaNix(
                                trim,
                                id,
                                zonesResource.data
                            ).firstOrNull() ?: return Resource.Failure(Error.NotFound)
                            // Here id, the same value used to fetch zones, is passed as the first
                            // argument to removeFavouriteVehicle.
                            if (single is MeepResource.Item.Single.Transit) {
                                single = single.copy(
                                    isRilAvailable = localSource.removeFavouriteVehicle(
                                        id,
                                        single.id
                                    )
                                )
                            }
                            // The item is cached before it is returned, so the next
                            // findResource(trim) lookup hits the cache.
                            cache.saveResource(single)
                            Resource.Success(single)
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.instance.logThrowable(e)
                    Resource.Failure(Error.Unknown(e))
                }
            } catch (e: Exception) {
                AppLogger.instance.logThrowable(e)
                Resource.Failure(if (e is InterruptedIOException) Error.Timeout else Error.Network(e))
            }
}
