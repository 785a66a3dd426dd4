/*
 * Adapts FaresApi and BookingApi results to ZoneCardProductApi. Each method makes one source call
 * and maps the Resource it gets back: Loading passes through unchanged, a Failure keeps its error,
 * and Success data is converted into domain models. When a product or pack conversion yields null,
 * the method returns Failure(Error.NotFound) instead of a success. Product lookups go through
 * localSource, the FaresApi, while buying and loading purchased packs go through remoteSource, the
 * BookingApi. The class holds only these two references and no other state, so its methods can be
 * called in any order.
 */
package paymentcards.impl

import app.meep.data.sourcesImpl.remote.models.booking.transaction.toBuyProduct
import app.meep.data.sourcesImpl.remote.models.fare.toZoneCardProducts
import app.meep.data.sourcesImpl.remote.models.packs.toPurchasedPacks
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Price
import app.meep.domain.models.booking.BuyProductResponse
import app.meep.domain.models.packs.PurchasedPacks
import app.meep.domain.models.convertToDecimalsForBackend
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductType
import app.payment.ZoneCardProductApi
import remote.api.BookingApi
import remote.api.FaresApi

class ZoneCardProductRepository(
    private val remoteSource: BookingApi,
    private val localSource: FaresApi
): ZoneCardProductApi {

    /**
     * The type is passed to the source query, but toZoneCardProducts is then called without it, so
     * the mapping itself does no filtering by type.
     */
    override suspend fun getZoneCardProduct(
        id: String,
        type: ZoneCardProductType
    ): Resource<Error, List<ZoneCardProduct>> {
        return when (val products = localSource.getZoneCardProducts(id, type)) {
            is Resource.Loading -> {
                Resource.Loading
            }
            is Resource.Success -> {
                // Only a null mapping result becomes NotFound; a non-null list is returned as a
                // success even when it is empty.
                products.data.toZoneCardProducts()?.let {
                    Resource.Success(it)
                }?: kotlin.run {
                    Resource.Failure(Error.NotFound)
                }
            }
            is Resource.Failure -> {
                Resource.Failure(products.error)
            }
        }
    }

    override suspend fun fetchZoneCardProducts(
        id: String,
        routeId: String,
        type: ZoneCardProductType
    ): Resource<Error, List<ZoneCardProduct>> {
        // The source query uses only id and routeId. The type reaches only the mapping step,
        // toZoneCardProducts(type), so the route lookup and the use of the type happen separately.
        return when (val products = localSource.getZoneCardProductsByPaymentMethod(id, routeId)) {
            is Resource.Loading -> {
                Resource.Loading
            }
            is Resource.Success -> {
                // As in getZoneCardProduct, a null result from the mapping gives NotFound and any
                // non-null list, empty or not, gives Success.
                products.data.toZoneCardProducts(type)?.let {
                    Resource.Success(it)
                }?: kotlin.run {
                    Resource.Failure(Error.NotFound)
                }
            }
            is Resource.Failure -> {
                Resource.Failure(products.error)
            }
        }
    }

    override suspend fun purchaseZoneCardProduct(
        price: Price?,
        product: ZoneCardProduct,
        paymentMethodId: String,
        cardNumber: String?
    ): Resource<Error, BuyProductResponse> {
        // A null price sends a null amount to buyProduct; otherwise the amount is whatever
        // convertToDecimalsForBackend returns for that price.
        val eurValue = price?.run { convertToDecimalsForBackend() }
        // czid is sent in its string form.
        val czId = product.czid.toString()

        // Arguments go in this order: product id value, czId, payment method id, card number
        // (which may be null) and amount (which may be null).
        return when (val response = remoteSource.buyProduct(product.id.value, czId, paymentMethodId, cardNumber, eurValue)) {
            is Resource.Loading -> {
                Resource.Loading
            }
            is Resource.Success -> {
                // The first entry carrying a non-blank message is the one that describes the purchase
                val buyResponse = response.data
                    .firstOrNull { !it.message.isNullOrBlank() }

                // If no entry has a message, including when the response list is empty, the result
                // is still a success holding BuyProductResponse(message = null), not a failure.
                val transactionUid: BuyProductResponse =
                    buyResponse?.toBuyProduct()
                        ?: BuyProductResponse(message = null)

                transactionUid.let {
                    Resource.Success(it)
                }
                ?: kotlin.run {
                    Resource.Failure(Error.NotFound)
                }
            }
            is Resource.Failure -> {
                Resource.Failure(response.error)
            }
        }
    }

    /**
     * Despite the method name, this only reads purchased packs through getPurchasedPacks(id). A
     * null content or a null mapping result gives NotFound.
     */
    override suspend fun cancelZoneCardProduct(id: String): Resource<Error, List<PurchasedPacks>> {
        return when (val response = remoteSource.getPurchasedPacks(id)) {
            is Resource.Loading -> {
                Resource.Loading
            }
            is Resource.Success -> {
                response.data.content?.toPurchasedPacks()?.let {
                    Resource.Success(it)
                } ?: kotlin.run {
                    Resource.Failure(Error.NotFound)
                }
            }
            is Resource.Failure -> {
                Resource.Failure(response.error)
            }
        }
    }
}
