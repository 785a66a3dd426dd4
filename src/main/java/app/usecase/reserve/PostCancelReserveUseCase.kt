/*
 * Logs a warning, reloads tickets through TicketListLoader, then invokes UnseenPromotionsInvoker
 * inside one coroutineScope.
 */
package app.usecase.reserve

import app.logging.AppLogger
import promotions3.UnseenPromotionsInvoker
import app.reserve.tickets.TicketListLoader
import kotlinx.coroutines.coroutineScope

class PostCancelReserveUseCase(
	val reserveRepository: TicketListLoader,
	val notifier: UnseenPromotionsInvoker,
) {
	suspend operator fun invoke() {
		// An exception from loadTickets propagates out of invoke and skips the notifier call.
		coroutineScope {
			AppLogger.instance.logWarning("PostCancelReserveUseCase#invoke")
			reserveRepository.loadTickets()
			notifier()
		}
	}
}
