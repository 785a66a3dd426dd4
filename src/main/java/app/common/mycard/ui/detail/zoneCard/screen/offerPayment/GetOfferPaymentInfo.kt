/*
 * Gathers what an offer's payment screen needs: the zone card product for the offer, the zone card
 * payment method itself, and the zone's payment methods of the accepted types. It merges them into
 * one result. The three lookups run as async jobs inside runBlocking on the IO dispatcher. Their
 * results are awaited in a fixed order, and the first Failure is returned as it is. A Loading
 * result passes those checks but is then rejected by the success checks, which throw, so it ends
 * as a logged Unknown error.
 */
package app.common.mycard.ui.detail.zoneCard.screen.offerPayment

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import be.PaymentMethodRepository
import ge.ZonesRepository
import app.meep.zonecard2.ZoneCardRepository
import kotlinx.coroutines.*
import yd.LoggerHolder

class GetOfferPaymentInfo(
    private val paymentMethodRepository: PaymentMethodRepository,
    private val zoneCardRepository: ZoneCardRepository,
    private val zonesRepository: ZonesRepository,
) {

    // List of available payment methods
    private val availablePaymentMethods = setOf(
        ZonePaymentMethod.Type.CreditCard,
        ZonePaymentMethod.Type.TorbeRa,
    )

    suspend operator fun invoke(
        zoneCardPaymentMethodToken: String,
        offerId: String,
    ): Resource<Error, OfferPaymentInfo> = withContext(Dispatchers.IO) {
        runBlocking {
            // Local extension so that a caught exception is logged, if a logger is set, and
            // wrapped as an Unknown failure in one call, written as `e()` in the catch below.
            operator fun Exception.invoke(): Resource.Failure<Error> {
                LoggerHolder.logger?.error(this)
                return Resource.Failure(Error.Unknown(this))
            }

            // The zone is read once, before the jobs start, because the payment method lookup
            // takes it as an argument; the list job reads the zone again on its own.
            val zone = zonesRepository.getZone()
            val productDeferred = async {
                zoneCardRepository.getZoneCardProduct(
                    paymentMethodToken = zoneCardPaymentMethodToken,
                    offerGuid = offerId
                )
            }
            val zoneCardResourceDeferred = async {
                paymentMethodRepository.getPaymentMethod(
                    zone = zone,
                    paymentMethodToken = zoneCardPaymentMethodToken
                )
            }

            // Loading and Failure are rebuilt as new Resource values so this job's result holds a
            // List of PaymentMethod. On Success, each kept zone group's payment methods are
            // flattened, so a credit card group with two cards plus a TorbeRa group with one card
            // gives a list of three.
            val paymentMethodsDeferred = async {
                when(
                    val paymentMethodsResource = paymentMethodRepository.getZonePaymentMethods(
                        zonesRepository.getZone()
                    )) {
                    is Resource.Loading -> Resource.Loading
                    is Resource.Failure -> Resource.Failure(paymentMethodsResource.error)
                    is Resource.Success -> {
                        // Keep only the zone payment methods of an available type
                        val paymentsMethods = paymentMethodsResource.data.filter {
                            availablePaymentMethods.contains(it.zonePaymentMethod.type)
                        }
                        val data = paymentsMethods.flatMap { it.paymentMethods }
                        Resource.Success(data)
                    }
                }
            }

            // Because results are awaited in this order, a card failure is reported even when the
            // product or list lookup also failed. The other jobs are children of runBlocking,
            // which waits for them before returning.
            val paymentMethodsResource = zoneCardResourceDeferred.await()

            when (paymentMethodsResource) {
                is Resource.Failure -> {
                    return@runBlocking Resource.Failure(paymentMethodsResource.error)
                }

                else -> {}
            }

            val productsResource = productDeferred.await()

            when (productsResource) {
                is Resource.Failure -> return@runBlocking Resource.Failure(productsResource.error)
                else -> {}
            }

            val paymentMethodsWithPaymentsResource = paymentMethodsDeferred.await()

            when (paymentMethodsWithPaymentsResource) {
                is Resource.Failure -> return@runBlocking Resource.Failure(paymentMethodsWithPaymentsResource.error)
                else -> {}
            }

            // Every Failure has already returned above, so any remaining non-Success value here is
            // Loading; these throws turn it into a logged Unknown failure.
            try {
                if (productsResource !is Resource.Success) {
                    throw IllegalStateException("Expected success data but $productsResource was found")
                }
                val product = productsResource.data
                if (paymentMethodsResource !is Resource.Success) {
                    throw IllegalStateException("Expected success data but $paymentMethodsResource was found")
                }
                // If the token resolves to another kind of payment method, this cast throws
                // ClassCastException, which the catch also turns into an Unknown failure.
                val zoneCard = paymentMethodsResource.data as PaymentMethod.ZoneCard

                if (paymentMethodsWithPaymentsResource !is Resource.Success) {
                    throw IllegalStateException("Expected success data but $paymentMethodsWithPaymentsResource was found")
                }
                val paymentMethodsWithProducts = paymentMethodsWithPaymentsResource.data

                val offerPaymentInfo = OfferPaymentInfo(
                    product = product,
                    zoneCard = zoneCard,
                    paymentMethods = paymentMethodsWithProducts,
                )
                Resource.Success(offerPaymentInfo)
            } catch (e: Exception) {
                e()
            }
        }
    }

    /**
     * Combined success result; paymentMethods only holds methods from zone groups whose type is in
     * availablePaymentMethods.
     */
    data class OfferPaymentInfo(
        val product: ZoneCardProduct,
        val zoneCard: PaymentMethod.ZoneCard,
        val paymentMethods: List<PaymentMethod>,
    )
}
