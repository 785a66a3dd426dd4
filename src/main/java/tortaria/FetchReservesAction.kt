/*
 * Emits a loading state, asks the loader for one page of reserves, then emits either the result as
 * success or the caught exception as failure, unless the coroutine is cancelled.
 */
package tortaria

import app.meep.domain.common.state.Resource
import app.meep.domain.models.paging.Page
import app.meep.domain.models.reserve.ReservePageInfo
import app.meep.domain.models.reserve.isSinglePage
import app.meep.domain.models.triphistory.TripHistoryFilter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import app.logging.AppLogger

class FetchReservesAction(
    private val filter: TripHistoryFilter,
    private val page: Page<*>?,
    private val loader: TortaRiaLoader,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<*, *>>) {
        collector.emit(Resource.Loading)
        val value = try {
            AppLogger.logWarning("loadReserves: $filter page:${page?.pageNumber}")
            // Statuses marked single-page request everything at once; otherwise the page after the
            // given one is requested, and with no page given it starts at 0.
            val reservePageInfo = if (filter.reserveStatus.isSinglePage) ReservePageInfo.All else ReservePageInfo.Page(
                page?.getNextPage() ?: 0
            )
            loader.fetchReserves(filter, reservePageInfo)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            collector.emit(Resource.Failure(e))
            // Returning here keeps a success from also being emitted after the failure.
            return
        }
        collector.emit(Resource.Success(value))
    }
}
