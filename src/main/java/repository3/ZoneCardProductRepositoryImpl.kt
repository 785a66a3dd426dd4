/*
 * Fetches zone card products from the API and keeps the last successfully fetched list in memory,
 * so getCachedZoneCardProducts can look up one product by id without a network call. Both list
 * fetches overwrite that list on success. Cancel and purchase calls go straight to the API and
 * leave it unchanged.
 */
package repository3

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Price
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.domain.models.paymentmethod.ZoneCardProductType
import paymentcards.source.ZoneCardProductDataSource
import app.payment.ZoneCardProductApi

class ZoneCardProductRepositoryImpl(
    private val remoteSource: ZoneCardProductApi,
    private val shouldCache: Boolean
) : ZoneCardProductDataSource {
    /**
     * Empty until a fetch succeeds, and replaced whole rather than merged, so lookups before any
     * successful fetch return NotFound.
     */
    private var products: List<ZoneCardProduct> = emptyList()

    override suspend fun getZoneCardProducts(
        token: String,
        zoneCardProductType: ZoneCardProductType,
    ): Resource<Error, List<ZoneCardProduct>> {
        // The local val shadows the field, hence this.products; a failure keeps the previous list.
        val products = remoteSource.getZoneCardProduct(token, zoneCardProductType)
        if (products is Resource.Success) {
            this.products = products.data
        }
        return products
    }

    override suspend fun getZoneCardProductsForRoute(
        routeId: String,
        token: String,
        zoneCardProductType: ZoneCardProductType
    ): Resource<Error, List<ZoneCardProduct>> {
        if (shouldCache.not()) {
            // When shouldCache is false, this returns an empty success without calling the API or
            // touching the stored list, so earlier results stay findable.
            return Resource.Success(listOf())
        }
        val products =
            remoteSource.fetchZoneCardProducts(routeId, token, zoneCardProductType)

        if (products is Resource.Success) {
            this.products = products.data
        }
        return products
    }

    override fun getCachedZoneCardProducts(productId: ZoneCardProductId): Resource<Error, ZoneCardProduct> {
        val product =
            products.firstOrNull { it.id == productId }
        return if (product != null) {
            Resource.Success(product)
        } else {
            Resource.Failure(Error.NotFound)
        }
    }

    override suspend fun loadZoneCardProduct(
        productId: String
    ) = remoteSource.cancelZoneCardProduct(productId)

    override suspend fun buyZoneCardProduct(
        price: Price?,
        product: ZoneCardProduct,
        source: String,
        destination: String?
    ) = remoteSource.purchaseZoneCardProduct(price, product, source, destination)
}
