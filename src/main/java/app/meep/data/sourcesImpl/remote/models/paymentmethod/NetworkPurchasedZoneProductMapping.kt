/*
 * Converts parsed zone products into domain ZoneCardPurchasedProduct values one to one, keeping
 * their order. The code becomes the product id, extraDescription becomes the HTML description,
 * null text and image fields become empty strings, and description and imageDetailUrl are dropped.
 */
@file:JvmName("NetworkPurchasedZoneProductKt")

package app.meep.data.sourcesImpl.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.domain.models.paymentmethod.ZoneCardPurchasedProduct
import java.time.LocalDate

fun List<NetworkPurchasedZoneProduct>.toZoneCardProducts(): List<ZoneCardPurchasedProduct> {
    return this.map {
        // LocalDate.parse expects ISO-8601 year-month-day text, and any other format throws
        // DateTimeParseException, failing the whole list mapping; a null date stays null.
        ZoneCardPurchasedProduct(
            id = ZoneCardProductId(value = it.code),
            name = it.name,
            htmlDescription = it.extraDescription.orEmpty(),
            imageUrlValid = it.imageUrl.orEmpty(),
            imageUrlExpired = it.imageExpiredUrl.orEmpty(),
            expirationDate = it.expirationDate?.let { date -> LocalDate.parse(date) },
        )
    }
}
