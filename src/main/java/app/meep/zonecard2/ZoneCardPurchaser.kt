/*
 * Buys a zone card product by its code. It looks the product up in the data source's cache and
 * buys it with the given token and cvv. When the buy succeeds, it announces the purchase on
 * store.zoneNotifier before returning the buy result.
 */
package app.meep.zonecard2

import app.usecase.reserve.PostBuyProductDependencies
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.booking.BuyProductResponse
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import paymentcards.source.ZoneCardProductDataSource
import kotlinx.coroutines.withContext
import kotlinx.coroutines.NonCancellable

class ZoneCardPurchaser(private val repository: ZoneCardProductDataSource, private val store: PostBuyProductDependencies) {
    suspend fun purchase(productCode: String, token: String?, cvv: String?): Resource<Error, BuyProductResponse> {
        val cachedResource = repository.getCachedZoneCardProducts(ZoneCardProductId(productCode))
        // The product is non-null only when the cache answered with Success carrying data.
        val product = (cachedResource as? Resource.Success<ZoneCardProduct>)?.data
        
        val result = if (product != null) {
            // A null token is sent as an empty string, and the first argument is always null here.
            repository.buyZoneCardProduct(null, product, token.orEmpty(), cvv)
        } else {
            // Returns early without buying. Loading and Failure pass through, and a Success with
            // no product becomes Success(BuyProductResponse(null)).
            return when (cachedResource) {
                is Resource.Loading -> Resource.Loading
                is Resource.Success -> Resource.Success(BuyProductResponse(null))
                is Resource.Failure -> Resource.Failure(cachedResource.error)
            }
        } as Resource<Error, BuyProductResponse>
        
        // The purchase is announced only after a successful buy. NonCancellable keeps a cancelled
        // caller from skipping the announcement once the buy has gone through.
        if (result is Resource.Success) {
            // Runs the emit on NonCancellable. emitPurchase suspends until every collector takes the
            // event, so purchase returns only after that.
            withContext(NonCancellable) {
                store.zoneNotifier.emitPurchase(product)
            }
        }
        
        return result
    }
}
