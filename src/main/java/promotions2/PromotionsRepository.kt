package promotions2

import app.continuations.ErrorMapper
import app.itinerary.source.ItineraryDataSource
import app.logging.AppLogger
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.promotions.Promotion
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import repository.ZoneRepository

/**
 * A repository for handling promotions data.
 *
 * This class fetches promotions from the API, merges them with the data provided by [fetcher]
 * and keeps the merged list in [state].
 *
 * @property api The service for fetching promotions from the API.
 * @property fetcher The service providing the data that is merged with the promotions.
 * @property merger The service responsible for merging the promotions.
 * @param enabled A flag to enable or disable the promotions feature. If `false`, an empty list is returned.
 */
class PromotionsRepository(
    private val enabled: Boolean,
    private val api: ZoneRepository,
    private val fetcher:     SuspendItemSource,
    private val merger: SuspendSearchService,
) : ItineraryDataSource {

    /**
     * Starts empty, so execute before any successful load passes an empty id list to the fetcher.
     */
    private val _state = MutableStateFlow<List<Promotion>>(listOf() )

    val state: MutableStateFlow<List<Promotion>>
        get() = _state

    override fun promotionsFlow(): StateFlow<List<Promotion>> = state

    override suspend fun clear() {
        // Loads items for the ids of the promotions held from the last successful merge, not for a
        // fresh API result.
        fetcher.loadItems(state.value.map{ it.id })
    }

    /**
     * Loads the promotions from the API, merges them and stores the merged list.
     *
     * @return A `Resource` which can be:
     *         - `Success` with an empty list if the feature is disabled.
     *         - `Loading` or `Failure` as returned by the API.
     *         - the result of the merge otherwise.
     *         - `Failure` with the mapped error if an exception is thrown after the API call.
     */
    override suspend fun getPromotions(p:String): Resource<Error, List<Promotion>>  {
        // With the feature off, the API is never called and the stored state is left unchanged.
        if (!enabled) return Resource.Success(emptyList())
        // The API call sits outside the try, so an exception thrown by it reaches the caller
        // instead of being mapped to a Failure.
        val apiResult = api.getZonesForCompany(p)
        return try {
            val promotions =
                when (apiResult) {
                    is Resource.Loading -> return Resource.Loading
                    is Resource.Failure -> {
                        // Returning from inside the when skips the merge and keeps the previous
                        // state.
                        return Resource.Failure(apiResult.error)
                    }
                    is Resource.Success -> {
                        apiResult.data
                    }
                }
            // The API promotions are merged with the fetcher's refreshed data; a throw from either
            // call ends in the catch below.
            val merge = merger.search(p,promotions, fetcher.refresh())
            // Only a successful merge replaces the state, so a failed or loading merge leaves the
            // earlier list visible.
            if (merge is Resource.Success) {
                _state.value = merge.data
            }
            merge
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The same exception is passed as both arguments to the mapper.
            Resource.Failure(ErrorMapper.toUnknownError(AppLogger.instance, e, e))
        }
    }

    override fun reset() {
        // Clearing goes through the public state flow, which is the same instance as the private
        // one.
        state.value = listOf()
    }

}
