package app.usecase.reserve

import favourites.domain.FavouriteRunner
import app.logging.AppLogger
import app.lottery.fetch.LotteryHolder
import app.meep.login.SessionApiHolder
import promotions3.UnseenPromotionsInvoker
import app.reserve.tickets.TicketListLoader
import zones2.RepositoryHolder
import kotlinx.coroutines.coroutineScope

class PostOpenAppHolder(
		val isLoggedIn: Boolean,
		val networkStatus: SessionApiHolder,
		val sessionRefresh: RepositoryHolder,
		val userRepository: TicketListLoader,
		val notifier: UnseenPromotionsInvoker,
		val configLoader: FavouriteRunner,
		val appSettings: LotteryHolder,
) {

		suspend fun execute() {
				coroutineScope {
						AppLogger.instance.logWarning(
								"PostOpenAppUseCase#invoke"
						)
						// Offline fallback is allowed only when the api reports no connection.
						val allowOfflineFallback = !networkStatus.api.isOnline()
						appSettings.repository.fetchLottery(allowOfflineFallback)
						// The session refresh is skipped for a signed-out user; tickets and the
						// notifier still run.
						if (isLoggedIn) {
								sessionRefresh.repository.refreshSession()
						}
						userRepository.loadTickets()
						notifier()
						configLoader.execute()
				}
		}
}
