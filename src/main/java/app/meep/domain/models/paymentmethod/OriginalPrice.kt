/*
 * Integer price tagged with its Currency, nested inside FinalPrice as originalPrice.
 */
package app.meep.domain.models.paymentmethod

data class OriginalPrice(
    val currency: Currency,
    val value: Int
)
