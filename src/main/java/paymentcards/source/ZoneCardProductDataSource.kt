package paymentcards.source

import app.meep.domain.common.state.Resource
import app.meep.domain.models.Price
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductType
import zonecard.flow.ZoneCardNameFlowCollector

/**
 * Only getCachedZoneCardProducts has a typed Resource result; the rest return Any?.
 */
interface ZoneCardProductDataSource {
    suspend fun getZoneCardProducts(id: String, type: ZoneCardProductType): Any?
    suspend fun getZoneCardProductsForRoute(userId: String, stopInfo: String, type: ZoneCardProductType): Any?
    fun getCachedZoneCardProducts(userId: String): Resource<*, *>
    /**
     * Does not suspend; the result goes to the collector passed in.
     */
    fun loadZoneCardProduct(czId: String, zoneCardNameFlowCollector: ZoneCardNameFlowCollector): Any?
    suspend fun buyZoneCardProduct(eurValue: Price, product: ZoneCardProduct, paymentMethodId: String, czId: String): Any?
}
