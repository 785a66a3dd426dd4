package paymentcards.source

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Price
import app.meep.domain.models.booking.BuyProductResponse
import app.meep.domain.models.packs.PurchasedPacks
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.domain.models.paymentmethod.ZoneCardProductType

/**
 * Zone card products of a zone or of a zone card, the last ones kept for lookups by id, buying one and the
 * purchased packs.
 */
interface ZoneCardProductDataSource {
    suspend fun getZoneCardProducts(token: String, zoneCardProductType: ZoneCardProductType): Resource<Error, List<ZoneCardProduct>>
    suspend fun getZoneCardProductsForRoute(routeId: String, token: String, zoneCardProductType: ZoneCardProductType): Resource<Error, List<ZoneCardProduct>>
    fun getCachedZoneCardProducts(productId: ZoneCardProductId): Resource<Error, ZoneCardProduct>
    suspend fun loadZoneCardProduct(productId: String): Resource<Error, List<PurchasedPacks>>
    suspend fun buyZoneCardProduct(price: Price?, product: ZoneCardProduct, source: String, destination: String?): Resource<Error, BuyProductResponse>
}
