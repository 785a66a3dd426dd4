/*
 * Logs a warning, reloads tickets, then invokes the promotions notifier inside one coroutineScope,
 * as PostCancelReserveUseCase does, but with its own log tag.
 */
package app.usecase.reserve

import app.logging.AppLogger
import promotions3.UnseenPromotionsInvoker
import app.reserve.tickets.TicketListLoader
import kotlinx.coroutines.coroutineScope

class PostFinishReserveHolder(
	val reserveRepository: TicketListLoader,
	val notifier: UnseenPromotionsInvoker,
) {
	/**
	 * A failure in loadTickets propagates and skips notifier().
	 */
	suspend operator fun invoke() {
		coroutineScope {
			AppLogger.instance.logWarning("PostFinishReserveUseCase#invoke")
			reserveRepository.loadTickets()
			notifier()
		}
	}
}
