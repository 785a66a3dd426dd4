/*
 * Looks up bus stops in a locale-keyed local store first and falls back to a remote lookup,
 * writing remote results back into the local store. findNearbyStops spaces its remote calls at
 * least one second apart through the shared lastCallTime. fetchStopName follows the same
 * local-then-remote path without that spacing.
 */
package app.search.suggestions

import app.auth.UserProfileStore
import app.logging.AppLogger
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.resource.StopResource
import remote.stops.LocationLookupApi
import remote.stops.StopApi
import app.suggestions.StopSuggestionsProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import java.time.Instant

class BusStopSuggestionsProvider(
    private val remoteSource: LocationLookupApi,
    private val localStore: StopApi,
    private val nameService: UserProfileStore
) :
    StopSuggestionsProvider {
    /**
     * Set at construction, so even the first remote search waits until a second has passed since
     * the provider was created.
     */
    private var lastCallTime: Instant = Instant.now()

    override suspend fun findNearbyStops(
        query: String,
        coordinate: Coordinate?,
        minResults: Int
    ): List<StopResource> {
        val locale = nameService.fetchLocale()
        // Local hits are only used when there are enough of them
        val hits = localStore.getLines(locale, query).takeIf { it.size >= minResults }

        // hits is null when too few local matches exist (for example 2 found with minResults 3),
        // and empty when minResults is 0 and nothing matched.
        if (hits.isNullOrEmpty()) {
            try {

                yield()

                // Delay until it's been at least 1 second since the last call
                while ((Instant.now().toEpochMilli() - lastCallTime.toEpochMilli()) < 1000) {
                    AppLogger.logWarning("Waiting to call bus stop search by query: $query")
                    delay(100)
                }

                val remoteResults =
                    remoteSource.getAddress(coordinate, nameService.fetchLocale(), query)

                lastCallTime = Instant.now()

                localStore.storeStops(locale, *remoteResults.toTypedArray())


                return remoteResults
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.info("Error obtaining bus stop suggestions: ${e.message}")
            }
        }

        // Reached with enough local hits, or after a remote failure, in which case the result is
        // an empty list.
        return hits ?: emptyList()
    }

    override suspend fun fetchStopName(queryableId: String?, queryableName: String?): StopResource? {
        val locale = nameService.fetchLocale()

            val hit = localStore.getStop(
                locale,
                queryableId,
                queryableName
            )
            if (hit != null) return hit


        // The remote lookup needs a name, so an ID-only request with no local match returns null.
        queryableName ?: return null

        // Only the first remote match is kept, cached and returned.
        val result = remoteSource.getAddress(
            null,
            locale,
            queryableName
        ).firstOrNull()

        if (result == null) return null


        localStore.storeStops(locale, result)

        return result
    }
}
