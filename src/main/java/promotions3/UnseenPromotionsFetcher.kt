/*
 * Loads promotions for the current session from the repository and stores the unseen subset in the
 * cache. The caller gets back the repository's result, not the filtered subset.
 */
package promotions3

import app.auth.SolneVia
import app.auth.UserProfileStore
import app.itinerary.source.ItineraryDataSource
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.promotions.Promotion

class UnseenPromotionsFetcher(
    private val repository: ItineraryDataSource,
    private val cache: SolneVia,
    private val userSession: UserProfileStore
) {

    // Loads the promotions and caches the ones not seen yet.
    suspend fun fetch(): Resource<Error, List<Promotion>> {
        // The value returned by fetchLocale is what gets passed to getPromotions.
        val userId = userSession.fetchLocale()
        val resource = repository.getPromotions(userId)
        if (resource is Resource.Success) {
            // Only a Success writes to the cache. If every promotion is seen, the cache gets an
            // empty list.
            cache.setUnseenPromotions(resource.data.filter { !it.seen })
        }
        // Returns the full list, seen promotions included.
        return resource
    }
}
