/*
 * Three-way state: travel time with a start date, courtesy time with an end date, or None.
 */
package app.meep.map

import java.time.OffsetDateTime

sealed class ReserveTimeState {

    data class TravelTime(
        val startDate: OffsetDateTime,
    ) : ReserveTimeState()

    data class CourtesyTime(
        val endDate: OffsetDateTime,
    ) : ReserveTimeState()

    data object None : ReserveTimeState()
}
