package app.usecase.reserve

import favourites.domain.FavouriteRunner
import app.itinerary.source.ItineraryDataSource
import app.logging.AppLogger
import app.lottery.fetch.LotteryHolder
import app.meep.login.AuthRepositoryHolder
import app.meep.zonecard2.PaymentCacheRefresher
import notifications.ProfileSyncUseCase
import notifications.SettingsHolder
import promotions3.UnseenPromotionsInvoker
import app.reserve.tickets.TicketListLoader
import kotlinx.coroutines.coroutineScope

class PostLoginHolder(
		val sessionStore: PaymentCacheRefresher,
		val timetableSync: AuthRepositoryHolder,
		val notifier: UnseenPromotionsInvoker,
		val userRepository: TicketListLoader,
		val pushSubscriber: FavouriteRunner,
		val advertiseLoader: SettingsHolder,
		val appSettings: LotteryHolder,
		val analytics: ItineraryDataSource,
		val configLoader: ProfileSyncUseCase,
) {
		/**
		 * Steps run one after another; the cache is cleared and analytics reset before the session
		 * sync, so later loads start from the new user's state.
		 */
		suspend fun execute() {
				coroutineScope {
						AppLogger.instance.logWarning("PostLoginUseCase#invoke")
						sessionStore.clearCache()
						analytics.reset()
						// The repository's syncUser() is its user/me fetch that stores the signed-in user
						// (MainViewModel.syncAccount and the Zendesk report read the user the same way).
						timetableSync.authRepository.syncUser()
						advertiseLoader.repository.syncSettings()
						configLoader.syncProfile()
						// Tickets load only after session, settings and profile are synced.
						userRepository.loadTickets()
						notifier()
						pushSubscriber.execute()
						// Passing true here fixes the fallback flag, unlike app open, which
						// derives it from connectivity. The repository is the push token's: refresh sends the stored token.
						appSettings.repository.refresh(true)
				}
		}
}
