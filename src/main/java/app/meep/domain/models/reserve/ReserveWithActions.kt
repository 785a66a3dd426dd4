/*
 * Pairs reserve info with per-leg actions and joins them by leg index.
 */
package app.meep.domain.models.reserve

import app.meep.domain.models.airport.Flight

import java.io.Serializable

data class ReserveWithActions(
    val reserveWithInfo: ReserveWithInfo,
    private val actions: List<ReserveLegActions?>
) : Serializable {
    val reserve get() = reserveWithInfo.reserve
    /**
     * Legs and actions are read at the same index, so both lists must line up.
     */
    fun getLeg(index: Int) = ReserveLegWithActions(reserve.reserveLegs[index], actions[index])
}

val ReserveWithActions.flight: Flight? get() = reserveWithInfo.flight
