/*
 * Maps parsed zone products to domain ZoneCardPurchasedProduct. Null optional texts become empty
 * strings, and the expiry date is parsed when present.
 */
@file:JvmName("NetworkPurchasedZoneProductKt")

package app.meep.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.domain.models.paymentmethod.ZoneCardPurchasedProduct
import java.time.LocalDate

fun List<NetworkPurchasedZoneProduct>.toZoneCardProducts() =
    this.map {
        // A present expirationDate must be ISO yyyy-MM-dd, because LocalDate.parse throws
        // otherwise. Description and imageDetailUrl are not passed on.
        ZoneCardPurchasedProduct(
            ZoneCardProductId(it.code),
            it.name,
            it.extraDescription.orEmpty(),
            it.imageUrl.orEmpty(),
            it.imageExpiredUrl.orEmpty(),
            it.expirationDate?.let { date -> LocalDate.parse(date) }
        )
    }
