package app.itinerary.source

import promotions.LoadPromotionsJob
import sl.n0_2

interface ItineraryDataSource {
    fun observeState(): n0_2<*>

    /**
     * Runs the given promotions job and returns its result untyped, so callers must know the
     * expected type.
     */
    suspend fun execute(job: LoadPromotionsJob): Any?

    suspend fun loadItinerary(itineraryId : String): Any?

    fun reset()
}
