/*
 * Runs after a zone change. It logs the call, labels screen tracking with the new zone id, then
 * clears the payment cache, fetches bookings, clears analytics, loads tickets, runs the promotions
 * invoker and the favourites runner, in that order.
 */
package app.usecase.reserve

import app.logging.AppLogger
import app.meep.domain.models.zone.Zone

class PostZoneChangeAction internal constructor (
   private val dependencies: PostZoneChangeDependencies,
   private val zone: Zone
) {
   suspend operator fun invoke(){
      AppLogger.instance.logWarning("PostZoneChangeUseCase#invoke")
      
      dependencies.analytics.setLabel(zone.id)
      dependencies.zoneRepository.clearCache()
      dependencies.zoneLoader.fetchBooking()
      dependencies.analyticsTracker.clear()
      dependencies.cardProvider.loadTickets()
      // productRepository holds an UnseenPromotionsInvoker and is called directly through its
      // invoke operator.
      dependencies.productRepository()
      dependencies.zoneSyncer.execute()
   }
}
