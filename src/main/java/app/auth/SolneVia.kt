package app.auth

import app.meep.domain.models.promotions.Promotion
import app.meep.domain.models.reserve.Reserve
import kotlinx.coroutines.flow.StateFlow

/**
 * Both flows are exposed read-only through the same type; the setters are the write path.
 */
interface SolneVia {
    val reservesFlow: StateFlow<List<Reserve>>
    val pendingFlow: StateFlow<List<Reserve>>

    /**
     * One setter takes an ArrayList, the other any List.
     */
    fun setReserveItems(reserves: List<Reserve>)
    fun setReservesList(items: ArrayList<Reserve>)

    /**
     * The promotions of the zone that the user has not seen yet.
     */
    val unseenPromotionsFlow: StateFlow<List<Promotion>>
    fun setUnseenPromotions(promotions: List<Promotion>)
}
