/*
 * Runs a fixed sequence of steps inside one coroutineScope. It reloads tickets, invokes the
 * promotions notifier and fetches favourites. Then it resets the itinerary source and clears the
 * payment cache and vehicle service. Finally it loads one reserve entry by a fixed advertise id.
 */
package app.usecase.reserve

import app.favourites.repository.FavouritesRepository
import app.itinerary.source.ItineraryDataSource
import app.logging.AppLogger
import app.meep.domain.models.advertise.AdvertiseId
import app.meep.login.TimetableCache
import app.meep.zonecard2.PaymentCacheRefresher
import promotions3.UnseenPromotionsInvoker
import app.reserve.tickets.TicketListLoader
import app.scheduling.TimerHolder
import vehicleservice.VehicleService
import kotlinx.coroutines.coroutineScope

class PostLogoutHolder(
    val sessionStore: PaymentCacheRefresher,
    val timetableCache: TimetableCache,
    val notifier: UnseenPromotionsInvoker,
    val userRepository: TicketListLoader,
    val advertiseClient: TimerHolder,
    val rideHistory: FavouritesRepository,
    val appSettings: ItineraryDataSource,
    val pushSettings: VehicleService,
) {
    suspend fun execute() {
        // The steps run one after another. An exception in any step propagates and skips every
        // later one, including the cache and vehicle clears.
        coroutineScope {
            AppLogger.instance.logWarning("PostLogoutUseCase#invoke")
            userRepository.loadTickets()
            notifier()
            rideHistory.fetchFavourites()
            appSettings.reset()
            sessionStore.clearCache()
            pushSettings.clear()
            // The id is built by wrapping a fixed string in AdvertiseId and reading its id back,
            // and false is passed as loadReserve's second argument.
            advertiseClient.repository.loadReserve(AdvertiseId("rate-my-journey-tj").id, false)
        }
    }
}
