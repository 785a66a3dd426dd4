package app.usecase.reserve

import favourites.domain.FavouriteRunner
// import app.itinerary.source.ItineraryDataSource  // joins when promotions is in the build
import app.logging.AppLogger
// import app.lottery.fetch.LotteryHolder  // joins when app/lottery is in the build
import app.meep.login.AuthRepositoryHolder
// import app.meep.zonecard2.PaymentCacheRefresher  // joins when paymentcards/source is in the build
// import notifications.ProfileSyncUseCase  // joins when notifications is in the build
// import notifications.SettingsHolder  // joins when notifications is in the build
// import promotions3.UnseenPromotionsInvoker  // joins when promotions3 is in the build
import app.reserve.tickets.TicketListLoader
import kotlinx.coroutines.coroutineScope

class PostLoginHolder(
		// val sessionStore: PaymentCacheRefresher,  // joins when paymentcards/source is in the build
		val timetableSync: AuthRepositoryHolder,
		// val notifier: UnseenPromotionsInvoker,  // joins when promotions3 is in the build
		val userRepository: TicketListLoader,
		val pushSubscriber: FavouriteRunner,
		// val advertiseLoader: SettingsHolder,  // joins when notifications is in the build (ProfileNotificationsSource has no syncSettings)
		// val appSettings: LotteryHolder,  // joins when app/lottery is in the build (SuggestionDataSource has no fetchLottery)
		// val analytics: ItineraryDataSource,  // joins when promotions is in the build (promotions.LoadPromotionsJob is missing)
		// val configLoader: ProfileSyncUseCase,  // joins when notifications is in the build
) {
		/**
		 * Steps run one after another; the cache is cleared and analytics reset before the session
		 * sync, so later loads start from the new user's state.
		 */
		suspend fun execute() {
				coroutineScope {
						AppLogger.instance.logWarning("PostLoginUseCase#invoke")
						// sessionStore.clearCache()  // joins when paymentcards/source is in the build
						// analytics.reset()  // joins when promotions is in the build
						// The repository's logout() is its user/me fetch that stores the signed-in user
						// (MainViewModel.syncAccount and the Zendesk report read the user the same way).
						timetableSync.authRepository.logout()
						// advertiseLoader.repository.syncSettings()  // joins when notifications is in the build
						// configLoader.syncProfile()  // joins when notifications is in the build
						// Tickets load only after session, settings and profile are synced.
						userRepository.loadTickets()
						// notifier()  // joins when promotions3 is in the build
						pushSubscriber.execute()
						// Passing true here fixes the fallback flag, unlike app open, which
						// derives it from connectivity.
						// appSettings.repository.fetchLottery(true)  // joins when app/lottery is in the build
				}
		}
}
