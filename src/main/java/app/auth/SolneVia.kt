package app.auth

import app.meep.domain.models.reserve.Reserve
import sl.n0_2

/**
 * Both flows are exposed read-only through the same type; the setters are the write path.
 */
interface SolneVia {
    val reservesFlow: n0_2
    val pendingFlow: n0_2

    /**
     * One setter takes an ArrayList, the other any List.
     */
    fun setReserveItems(reserves: ArrayList<Reserve>)
    fun setReservesList(items: List<Reserve>)
}
