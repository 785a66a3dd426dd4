/*
 * Holds three in-memory state flows, each starting as an empty list, and exposes them through the
 * SolneVia properties. Each setter replaces one flow's whole value, so collectors receive the new
 * list.
 */
package app.reserve

import app.auth.SolneVia
import app.meep.domain.models.promotions.Promotion
import app.meep.domain.models.reserve.Reserve
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Impl for [SolneVia]
 */
class ReserveFlows : SolneVia {

    private val itemsFlow = MutableStateFlow<List<Reserve>>(emptyList())
    private val zonesFlow = MutableStateFlow<List<Reserve>>(emptyList())
    private val promotionsFlow = MutableStateFlow<List<Promotion>>(emptyList())

    override fun setReservesList(list: ArrayList<Reserve>) {
        // This flow is the one read back through reservesFlow.
        zonesFlow.value = list
    }

    override fun setReserveItems(reserves: List<Reserve>) {
        itemsFlow.value = reserves
    }

    override val reservesFlow: MutableStateFlow<List<Reserve>> get() = zonesFlow

    /**
     * Exposes the list last passed to setReserveItems.
     */
    override val pendingFlow get() = itemsFlow

    override val unseenPromotionsFlow get() = promotionsFlow

    override fun setUnseenPromotions(promotions: List<Promotion>) {
        promotionsFlow.value = promotions
    }

}
