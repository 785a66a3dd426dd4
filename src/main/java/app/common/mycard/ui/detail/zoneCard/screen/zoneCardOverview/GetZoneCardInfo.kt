/*
 * Builds the data for a zone card overview screen. It fetches the current zone, then requests the
 * card's payment method and the zone's card products in parallel, and merges both into one
 * ZoneCardInfo. A failure from either request is passed through as Resource.Failure, and a payment
 * method failure wins over a products failure. Any exception while merging is logged and becomes
 * Error.Unknown.
 */
package app.common.mycard.ui.detail.zoneCard.screen.zoneCardOverview

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardPurchasedProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.LoggerHolder
import paymentmethod.PaymentMethodRepository
import zonecard.ZoneCardRepository
import zones.ZonesRepository

class GetZoneCardInfo(
    private val paymentMethodRepository: PaymentMethodRepository,
    private val zoneCardRepository: ZoneCardRepository,
    private val zonesRepository: ZonesRepository,
) {
    suspend operator fun invoke(zoneCardPaymentMethodToken: String): Resource<Error, ZoneCardInfo> =
        withContext(Dispatchers.IO) {
            runBlocking {
                // The zone is fetched first because both requests below need it.
                val zone = zonesRepository.getZone()
                // Both requests run concurrently; the payment method result is checked first.
                val productsRequest = async {
                    zoneCardRepository.getZoneProducts(zone, zoneCardPaymentMethodToken)
                }
                val paymentMethodRequest = async {
                    paymentMethodRepository.getPaymentMethod(zone, zoneCardPaymentMethodToken)
                }

                val paymentMethodResponse = paymentMethodRequest.await()
                if (paymentMethodResponse is Resource.Failure) {
                    // Returning here does not cancel the products request, because runBlocking
                    // still waits for that child to finish before it returns.
                    return@runBlocking Resource.Failure(paymentMethodResponse.error)
                }

                val productsResponse = productsRequest.await()
                if (productsResponse is Resource.Failure) {
                    return@runBlocking Resource.Failure(productsResponse.error)
                }

                try {
                    // The cast throws if the token resolves to a method other than ZoneCard. The
                    // catch below turns that into Error.Unknown.
                    val paymentMethod = paymentMethodResponse.getOrThrow() as PaymentMethod.ZoneCard
                    // Only unexpired purchases hide offers. If product 7 was bought but has
                    // expired, product 7 is still offered.
                    val addOns = paymentMethod.productsPurchased.filterNot { it.isExpired() }
                    val addOnsIds = addOns.map { it.id }
                    // addOns keeps every purchased product, expired ones included, while offers
                    // drops only the ids of unexpired ones.
                    val zoneCardInfo =
                        ZoneCardInfo(
                            zoneCard = paymentMethod,
                            offers = productsResponse.getOrThrow().filterNot { it.id in addOnsIds },
                            addOns = paymentMethod.productsPurchased,
                        )
                    Resource.Success(zoneCardInfo)
                } catch (exception: Exception) {
                    LoggerHolder.logger?.logException(exception)
                    Resource.Failure(Error.Unknown(exception))
                }
            }
        }

    /**
     * The result of invoke. offers and addOns share ids only for products whose purchase has
     * expired.
     */
    data class ZoneCardInfo(
        val zoneCard: PaymentMethod.ZoneCard,
        val offers: List<ZoneCardProduct>,
        val addOns: List<ZoneCardPurchasedProduct>,
    )
}
