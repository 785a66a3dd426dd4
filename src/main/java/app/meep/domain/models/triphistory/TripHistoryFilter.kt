/*
 * Holds a reservation status and a date range together as one trip history filter value.
 */
package app.meep.domain.models.triphistory

import app.meep.domain.models.reserve.ReserveStatus
import app.meep.domain.models.transactionhistory.DateRange

data class TripHistoryFilter(
    val reserveStatus: ReserveStatus,
    val dateRange: DateRange,
)
