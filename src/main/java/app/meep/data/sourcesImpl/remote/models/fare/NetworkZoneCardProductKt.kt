/*
 * Converts lists of network zone card products into domain ZoneCardProduct values, optionally
 * keeping only those whose productType string matches the requested type. The public extension
 * decides whether to filter. The private builder then fills safe defaults for any fields missing
 * from the response.
 */
@file:JvmName("NetworkZoneCardProductKt")

package app.meep.data.sourcesImpl.remote.models.fare

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.domain.models.paymentmethod.ZoneCardProductType
import java.time.OffsetDateTime

internal fun List<NetworkZoneCardProduct>.toZoneCardProducts(
    productType: ZoneCardProductType = ZoneCardProductType.NONE,
): List<ZoneCardProduct> {
    // NONE means no filtering: every product is mapped and tagged NONE, whatever its own
    // productType field says.
    return if (productType == ZoneCardProductType.NONE) {
        map { zoneCardProduct(it, productType) }
    } else {
        filter { it.productType == productType.type }
            .map { zoneCardProduct(it, productType) }
    }
}

private fun zoneCardProduct(product: NetworkZoneCardProduct, productType: ZoneCardProductType): ZoneCardProduct {
    // A missing czid becomes an empty string for both the zone id and its raw copy, and missing
    // flags become false.
    return ZoneCardProduct(
        ZoneCardProductId(product.id),
        CompanyZoneId(product.czid ?: ""),
        product.czid ?: "",
        product.name.orEmpty(),
        product.finalPrice?.toFare(),
        product.zoneid,
        product.quantity,
        product.extraDescription.orEmpty(),
        product.imageUrl,
        productType,
        product.isWallet ?: false,
        product.openPrice ?: false,
        product.lastStock ?: false,
        // Without an emission start date the product counts as already emitted
        product.emissionStartDate?.let { OffsetDateTime.now().isAfter(it) } ?: true,
    )
}
