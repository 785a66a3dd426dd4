/*
 * A state reducer that replaces only selectedTripStatus, leaving every other ReserveState field
 * unchanged.
 */
package app.meep.map

import app.meep.domain.models.tripplan.TripStatus

internal class TripStatusReducer(
    private val status: TripStatus,
) : (ReserveState) -> ReserveState {
    override fun invoke(current: ReserveState) =
        current.copy(selectedTripStatus = status)
}
