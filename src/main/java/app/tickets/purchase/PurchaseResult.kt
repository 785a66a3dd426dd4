package app.tickets.purchase

import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct

/** Written from ConfirmPurchaseLambda's call: the product picked to buy, how many, paid with which method (and its pre-reserve). */
data class PurchaseResult(
    val product: AvailableProduct,
    val paymentMethodToken: String,
    val quantity: Int,
    val preReserveToken: String?,
)
