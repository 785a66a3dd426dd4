/*
 * Holds the collaborators that PostZoneChangeAction calls after a zone change. Several field names
 * do not match their types, such as productRepository holding an UnseenPromotionsInvoker and
 * zoneLoader holding the BookingApi.
 */
package app.usecase.reserve

import app.tracking.events.ScreenTracker
import app.meep.zonecard2.PaymentCacheRefresher
import promotions3.UnseenPromotionsInvoker
import app.reserve.tickets.TicketListLoader
import app.analytics.AnalyticsTracker
import favourites.domain.FavouriteRunner
import api.BookingApi

class PostZoneChangeDependencies internal constructor(
   val analytics: ScreenTracker,
   val zoneRepository: PaymentCacheRefresher,
   val productRepository: UnseenPromotionsInvoker,
   val cardProvider: TicketListLoader,
   val analyticsTracker: AnalyticsTracker,
   val zoneSyncer: FavouriteRunner,
   val zoneLoader: BookingApi
)
