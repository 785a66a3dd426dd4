/*
 * Models an already purchased zone card product whose image changes once its expiration date has
 * passed.
 */
package app.meep.domain.models.paymentmethod

import java.time.LocalDate

data class ZoneCardPurchasedProduct(
    val id: ZoneCardProductId,
    val name: String,
    val htmlDescription: String,
    val imageUrlValid: String,
    val imageUrlExpired: String,
    val expirationDate: LocalDate?,
) {

    /**
     * Passing the same now here and to isExpired keeps both answers consistent.
     */
    fun getImageUrl(now: LocalDate = LocalDate.now()) = if (isExpired(now)) {
        imageUrlExpired
    } else {
        imageUrlValid
    }

    /**
     * A null expirationDate never expires, and because isAfter is strict, the product still counts
     * as valid on its expiration day itself.
     */
    fun isExpired(now: LocalDate = LocalDate.now()) = expirationDate?.let {
        now.isAfter(expirationDate)
    } ?: false

}
