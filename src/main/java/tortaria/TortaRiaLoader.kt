/*
 * Turns a trip-history filter into the status and date bounds the reserve service takes, and
 * returns its page result unchanged.
 */
package tortaria

import app.meep.domain.models.reserve.ReservePageInfo
import app.meep.domain.models.reserve.ReserveStatus
import app.meep.domain.models.triphistory.TripHistoryFilter
import app.meep.reserve.ReserveService
import java.time.LocalDate

class TortaRiaLoader(private val service: ReserveService) {

    suspend fun fetchReserves(
        tripHistoryFilter: TripHistoryFilter,
        reservePageInfo: ReservePageInfo
    ): Any? {
        val today = LocalDate.now()
        // Only past reserves are restricted to a date range ending today
        val (fromDate: LocalDate?, toDate: LocalDate?) = when (tripHistoryFilter.reserveStatus) {
            ReserveStatus.ALL -> null to null
            // The start is derived from the same today used as the end, so both bounds come from a
            // single clock read.
            ReserveStatus.PAST -> tripHistoryFilter.dateRange.fromDate(today) to today
            ReserveStatus.IN_PROGRESS -> null to null
        }
        return service.fetchReservePage(
            tripHistoryFilter.reserveStatus,
            fromDate,
            toDate,
            reservePageInfo
        )
    }
}
