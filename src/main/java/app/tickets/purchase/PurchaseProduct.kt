/*
 * Holds the inputs of one product purchase: the product, the payment method token, the quantity
 * and an optional pre-reserve token.
 */
package app.tickets.purchase

import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import app.meep.domain.models.paymentmethod.travelCard.PreReserveToken

data class PurchaseProduct(
    val availableProduct: AvailableProduct,
    val paymentMethodToken: String,
    val quantity: Int,
    val preReserveToken: PreReserveToken?,
)
