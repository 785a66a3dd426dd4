package app.payment

import app.meep.domain.models.Price
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductType

/**
 * Zone card product lookups and purchases, keyed by zone id and fare product type.
 */
interface ZoneCardProductApi {
    /**
     * Returns null when the zone has no product of this type.
     */
    suspend fun getZoneCardProduct(
        zoneId: String,
        fareProductId: ZoneCardProductType
    ): ZoneCardProduct?

    suspend fun fetchZoneCardProducts(
        zoneId: String,
        cardId: String,
        fareProductId: ZoneCardProductType?
    ): List<String>

    /**
     * The first parameter is typed Price even though it is named zoneId.
     */
    suspend fun purchaseZoneCardProduct(
        zoneId: Price,
        zoneCardProductType: ZoneCardProduct?,
        fareProductType: String,
        cardId: String?
    ): ZoneCardProduct?

    suspend fun cancelZoneCardProduct(
        zoneId: String
    ): String?
}
