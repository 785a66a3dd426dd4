package app.itinerary.source

import promotions.LoadPromotionsJob
import kotlinx.coroutines.flow.StateFlow

interface ItineraryDataSource {
    fun observeState(): StateFlow<*>

    /**
     * Runs the given promotions job and returns its result untyped, so callers must know the
     * expected type.
     */
    suspend fun execute(job: LoadPromotionsJob): Any?

    suspend fun loadItinerary(itineraryId : String): Any?

    fun reset()
}
