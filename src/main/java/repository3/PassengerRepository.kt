/*
 * Implements the travel card data source by forwarding each call to the product service and adds
 * two pieces of local state. Passenger lookups are cached in memory for five minutes, and the
 * cache is shared across tokens. A set keeps the ticket list of the latest successful product
 * load.
 */
package repository3

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.Passenger
import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct
import app.travelcard.TravelCardProductService
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import paymentcards.source.TravelCardDataSource

/** To cache passengers for 5 minutes. */
class PassengerRepository(
  private val api: TravelCardProductService,
) : TravelCardDataSource {

  /**
   * Replaced only on a successful passenger fetch and null until the first one.
   */
  private var cache: CachedPassengers? = null
  /**
   * Filled only on successful product loads and never read here; it holds the tickets of the latest
   * successful load.
   */
  private val loadedPassengers = LinkedHashSet<Any?>()

  override suspend fun getTravelCardProducts(
    token: String
  ): Resource<Error, List<AvailableProduct.Ticket>> {
    val result = api.getAvailableTickets(token)
    // A failed load leaves the previously loaded tickets in place.
    if (result is Resource.Success) {
      loadedPassengers.clear()
      loadedPassengers.addAll(result.data)
    }
    return result
  }

  override suspend fun getAvailableTicketProducts(
    paymentToken: String,
    zoneId: String,
    ticketCount: Int,
    product: AvailableProduct.Ticket,
  ) = api.purchaseTicket(
    paymentToken,
    zoneId,
    ticketCount,
    product,
  )

  override suspend fun getPurchasedTicketProducts(
    deviceId: String,
    product: PurchasedProduct.Ticket,
  ) = api.cancelTicket(deviceId, product)

  override suspend fun getTravelCardDetails(
    travelCardNumber: String,
  ): Resource<Error, List<PurchasedProduct.Ticket>> = api.getPurchasedTickets(
    travelCardNumber,
  )

  override suspend fun getTravelCardBalance(
    deviceId: String,
    travelCardNumber: String,
  ): Resource<Error, List<PurchasedProduct>> = api.payReserve(
    travelCardNumber,
    deviceId,
  )

  override suspend fun getTravelCardStatus(token: String): Resource<Error, List<Passenger>> {
    val tempCache = cache
    // abs makes the age check symmetric, so a cachedAt later than now still counts as fresh. For
    // example, a cache made 180000 ms ago is within 300000 and is served, while one made 301000 ms
    // ago triggers a refetch.
    if (tempCache != null && abs(
        ChronoUnit.MILLIS.between(
          tempCache.cachedAt,
          LocalDateTime.now(),
        ),
      ) <= CachedPassengers.cacheDurationMillis
    ) {
      return Resource.Success(tempCache.passengers)
    }

    val result = api.getPassengers(token)
    // On failure, the older cache stays as it is and the failure is returned to the caller.
    if (result is Resource.Success) {
      cache = CachedPassengers(passengers = result.data)
    }
    return result
  }
}
