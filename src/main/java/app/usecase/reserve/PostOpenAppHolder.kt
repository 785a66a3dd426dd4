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
						// The push token is sent even when already sent only while no user is signed in.
						val allowOfflineFallback = !networkStatus.api.isLoggedIn()
						appSettings.repository.refresh(allowOfflineFallback)
						// The global company zones are refreshed only where the app loads them
						// (its LoadGlobalElvaNix flag); tickets and the notifier still run.
						if (isLoggedIn) {
								sessionRefresh.repository.refreshGlobalZones()
						}
						userRepository.loadTickets()
						notifier()
						configLoader.execute()
				}
		}
}
