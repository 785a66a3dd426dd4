/*
 * Integer price with currency and fraction digits, paired with an OriginalPrice.
 */
package app.meep.domain.models.paymentmethod

data class FinalPrice(
    val currency: Currency,
    val fractionDigits: Int,
    val originalPrice: OriginalPrice,
    val value: Int
)
