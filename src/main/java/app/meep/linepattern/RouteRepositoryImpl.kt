/*
 * Implements BookingApi over a remote zone lookup, a line cache and a route store. A successful
 * remote result goes through the route store, whose output is saved to the cache, and the cache is
 * then read again to build the answer. Loading and Failure results from the remote call or the
 * store are returned as they are. Exceptions are logged and become Error.Unknown failures.
 * fetchBooking only clears the cache.
 */
package app.meep.linepattern

import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.transit.Route
import sources.LineCache
import sources.ParkingSource
import kotlinx.coroutines.coroutineScope
import app.meep.domain.models.companyZone.CompanyZoneId
import repository.ZoneRepository
import api.BookingApi

class RouteRepositoryImpl(
    private  val remoteApi: ZoneRepository,
    private  val localSource: LineCache,
    private  val routeStore: ParkingSource
) : BookingApi {
    /**
     * Returns the cached lines after a refresh. With an empty routeIds the whole cache is read;
     * otherwise only the lines matching the ids wrapped as CompanyZoneId are read.
     */
    override suspend fun createBooking(routeId: String, routeIds: List<String>): Resource<Error, List<Route>> {
        return coroutineScope {
            try {
                // 1. Read the cache; the result is not used
                if (!routeIds.isNullOrEmpty()) {
                    localSource.mapLines(routeIds.map(::CompanyZoneId))
                } else {
                    localSource.getLines()
                }

                // 2. Fetch from API and store the result
                val apiResponse = remoteApi.getZonesForCompany(routeId)
                // An exception thrown by the store call becomes a Failure here, and the when below
                // returns it.
                val stored = try {
                    when (apiResponse) {
                        is Resource.Success -> {
                            // The store gets the route id, the wrapped ids and the remote data,
                            // and its Resource decides what is saved.
                            routeStore.getRoutes(routeId, routeIds.map(::CompanyZoneId), apiResponse.data)
                        }

                        is Resource.Failure -> {
                            Resource.Failure(apiResponse.error)
                        }

                        is Resource.Loading -> {
                            Resource.Loading
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.logThrowable(e)
                    Resource.Failure(Error.Unknown(e))
                }

                // Only a Success reaches saveLines; Loading and Failure leave the cache as it
                // was and skip the re-read below.
                when (stored) {
                    is Resource.Loading -> return@coroutineScope Resource.Loading
                    is Resource.Failure -> return@coroutineScope Resource.Failure(stored.error)
                    is Resource.Success -> localSource.saveLines(stored.data)
                }

                // 3. Re-check cache
                val updatedCache = if (routeIds.isNullOrEmpty()) {
                    // The branches are in the opposite order from step 1 but choose the same read,
                    // so the result matches the first cache lookup's scope.
                    localSource.getLines()
                } else {
                    localSource.mapLines(routeIds.map(::CompanyZoneId))
                }
                // A null read after a successful save gives NotFound, not Success.
                return@coroutineScope if (updatedCache != null) {
                    Resource.Success(updatedCache)
                } else {
                    Resource.Failure(Error.NotFound)
                }

            } catch (e: Exception) {
                // Catches exceptions from the cache reads, the remote call and saveLines, which
                // the inner try does not cover.
                AppLogger.logThrowable(e)
                Resource.Failure(Error.Unknown(e))
            }
        }
    }

    override suspend fun cancelBooking(queryId: String, routeName: String): Resource<Error, Route> {
        return coroutineScope {
            try {
                // A cache hit returns at once, with no remote call and no store call.
                val cached = localSource.getLine(routeName)
                if (cached != null) {
                    return@coroutineScope Resource.Success(cached)
                }
                val response = remoteApi.getZonesForCompany(queryId)
                val stored = try {
                    when (response) {
                        is Resource.Success -> {
                            routeStore.getRoute(queryId, routeName, response.data)
                        }

                        is Resource.Failure -> Resource.Failure(response.error)
                        is Resource.Loading -> Resource.Loading
                    }
                } catch (e: Exception) {
                    AppLogger.logThrowable(e)
                    Resource.Failure(Error.Unknown(e))
                }

                // The single stored route is saved as a one-element list.
                when (stored) {
                    is Resource.Loading -> return@coroutineScope Resource.Loading
                    is Resource.Failure -> return@coroutineScope Resource.Failure(stored.error)
                    is Resource.Success -> localSource.saveLines(listOf(stored.data))
                }

                // The answer is re-read from the cache by routeName rather than taken from the
                // store, so it is NotFound if the saved route cannot be found under that name.
                val route = localSource.getLine(routeName)
                if (route != null) {
                    Resource.Success(route)
                } else {
                    Resource.Failure(Error.NotFound)
                }
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
                Resource.Failure(Error.Unknown(e))
            }
        }
    }

    override suspend fun fetchBooking() {
        // After this, cancelBooking misses the cache and goes to the remote source.
        localSource.clearLines()
    }
}
