package app.itinerary.source

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.promotions.Promotion
import kotlinx.coroutines.flow.StateFlow

/**
 * The promotions repository: the promotions of a zone, the list last loaded and which of them were
 * seen.
 */
interface ItineraryDataSource {
    fun promotionsFlow(): StateFlow<List<Promotion>>

    /**
     * Marks the promotions last loaded as seen.
     */
    suspend fun clear()

    suspend fun getPromotions(zoneId : String): Resource<Error, List<Promotion>>

    fun reset()
}
