/*
 * Immutable record of a purchased card: typed id, name, quantity, redemption code and image URL.
 */
package app.meep.domain.models.paymentmethod.travelCard

data class PurchasedTravelCard(
    val id: PurchasedTravelCardId,
    val name: String,
    val quantity: Int,
    val redemptionCode: String,
    val imageUrl: String
)
