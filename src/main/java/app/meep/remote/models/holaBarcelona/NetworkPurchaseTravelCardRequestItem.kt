/*
 * Pairs an integer item id with the quantity to buy.
 */
package app.meep.remote.models.holaBarcelona

data class NetworkPurchaseTravelCardRequestItem(
    val id: Int,
    val quantity: Int
)
