package app.payment

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Price
import app.meep.domain.models.booking.BuyProductResponse
import app.meep.domain.models.packs.PurchasedPacks
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductType

/**
 * Zone card products of a zone (all of a type, or those of a zone card), buying one, and the purchased packs.
 */
interface ZoneCardProductApi {
    suspend fun getZoneCardProduct(
        zoneId: String,
        fareProductId: ZoneCardProductType
    ): Resource<Error, List<ZoneCardProduct>>

    suspend fun fetchZoneCardProducts(
        zoneId: String,
        cardId: String,
        fareProductId: ZoneCardProductType
    ): Resource<Error, List<ZoneCardProduct>>

    suspend fun purchaseZoneCardProduct(
        price: Price?,
        product: ZoneCardProduct,
        paymentMethodId: String,
        cardNumber: String?
    ): Resource<Error, BuyProductResponse>

    suspend fun cancelZoneCardProduct(
        zoneId: String
    ): Resource<Error, List<PurchasedPacks>>
}
