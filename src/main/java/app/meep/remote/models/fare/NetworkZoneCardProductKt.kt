/*
 * Converts network zone card products into domain ZoneCardProduct values, optionally keeping only
 * one product type; zoneCardProduct builds each item and replaces absent strings and flags with
 * defaults.
 */
@file:JvmName("NetworkZoneCardProductKt")

package app.meep.remote.models.fare

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.domain.models.paymentmethod.ZoneCardProductType
import app.meep.remote.models.toDomain
import java.time.OffsetDateTime

/**
 * With NONE all items are kept; otherwise only those whose productType string equals the requested
 * type's string are kept, and every result carries the requested type rather than the network
 * string.
 */
fun List<NetworkZoneCardProduct>.toZoneCardProducts(
    productType: ZoneCardProductType = ZoneCardProductType.NONE
) = if (productType == ZoneCardProductType.NONE) this.map { zoneCardProduct(it, productType) } else
    this.filter { it.productType.equals(productType.type) }
        .map { zoneCardProduct(it, productType) }

private fun zoneCardProduct(
    networkProduct: NetworkZoneCardProduct,
    productType: ZoneCardProductType
) = ZoneCardProduct(
    id = ZoneCardProductId(networkProduct.id),
    name = networkProduct.name.orEmpty(),
    description = networkProduct.extraDescription.orEmpty(),
    imageUrl = networkProduct.imageUrl,
    companyZoneId = CompanyZoneId(networkProduct.czid.orEmpty()),
    isWallet = networkProduct.isWallet ?: false,
    finalPrice = networkProduct.finalPrice?.toDomain(),
    quantity = networkProduct.quantity,
    zoneId = networkProduct.zoneid,
    // Without a start date the product counts as already emitted
    isEmissionStarted = networkProduct.emissionStartDate?.let {
        // isAfter is strict and compares instants: a start of 10:00 read at 10:01 gives true, and
        // at exactly 10:00 gives false.
        OffsetDateTime.now().isAfter(it)
    } ?: true,
    openPrice = networkProduct.openPrice ?: false,
    lastStock = networkProduct.lastStock ?: false,
    czid = networkProduct.czid.orEmpty(),
    productType = productType
)
