/*
 * Holds a purchased card's internal product id, name, purchase code and image id.
 */
package app.meep.remote.models.holaBarcelona

data class NetworkPurchasedTravelCard(
    val internalProductId: String,
    val name: String,
    val purchaseCode: String,
    val imageId: String
)
