/*
 * Runs follow-up work for a created reserve without cancellation. It reloads tickets, invokes the
 * promotions notifier and passes the ReserveType to the ReserveChangeSink. It then tracks
 * analytics and picks a TimeSyncApi call from the transport types and isRequested.
 */
package app.usecase.reserve

import app.logging.AppLogger
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveType
import promotions3.UnseenPromotionsInvoker
import app.reserve.tickets.ReserveChangeSink
import app.reserve.tickets.TicketListLoader
import app.time.sync.TimeSyncApi
import app.tracking.events.Analytics
import kotlinx.coroutines.withContext
import kotlinx.coroutines.NonCancellable

class PostCreateReserveUseCase(
	private val reserveRepository: TicketListLoader,
	private val notifier: UnseenPromotionsInvoker,
	private val reserveStore: ReserveChangeSink,
	private val reserveSideEffects: TimeSyncApi,
	private val analytics: Analytics,
) {
	suspend fun createReserve(reserve: Reserve, reserveType: ReserveType, isRequested: Boolean) {
		// NonCancellable lets every step run to the end even if the caller's coroutine is
		// cancelled partway.
		withContext(NonCancellable) {
			AppLogger.instance.logWarning("PostCreateReserveUseCase#invoke")
			reserveRepository.loadTickets()
			notifier()
			reserveStore.onReserveCreated(reserveType)
			val hasOnDemandOrTaxi = reserve.transportTypes.any { it.isOnDemandOrTaxi() }
			analytics.trackReserveCreated(reserve, hasOnDemandOrTaxi, reserveType)
			// For example, an on-demand or taxi reserve that was not requested calls fetchStatus.
			// Any requested reserve calls close. An unrequested reserve with neither transport
			// type calls nothing.
			if (hasOnDemandOrTaxi && !isRequested) {
				reserveSideEffects.fetchStatus()
			} else if (isRequested) {
				reserveSideEffects.close()
			}
		}
	}
}
