/*
 * Adapts a two-argument reserve callback to one argument by adding the journey's trip-plan
 * passenger count, or null without a plan result.
 */
package app.lantalin

import app.meep.common.models.trips.Journey
import app.meep.domain.models.reserve.ReserveLeg

class JourneyReserveCallback(
        private val onReserveLeg: (ReserveLeg, Int?) -> Unit,
        private val journey: Journey
) : (ReserveLeg) -> Unit {

    override fun invoke(reserveLeg: ReserveLeg) {
        val passengers = journey.reserve.tripPlanResult?.passengers
        onReserveLeg(reserveLeg, passengers)
    }
}
