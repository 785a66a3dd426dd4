/*
 * Carries a nullable message as the result of a product purchase.
 */
package app.meep.domain.models.booking

data class BuyProductResponse(
    val message: String?
)
