package app.itinerary.source

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.promotions.Promotion
import kotlinx.coroutines.flow.StateFlow

interface ItineraryDataSource {
    val state: StateFlow<List<Promotion>>

    /**
     * Refreshes the data merged into the promotions held now.
     */
    suspend fun execute()

    suspend fun loadItinerary(itineraryId : String): Resource<Error, List<Promotion>>

    fun reset()
}
