package app.meep.remote.models.holaBarcelona

import app.meep.domain.models.paymentmethod.travelCard.PurchasedTravelCard
import app.meep.domain.models.paymentmethod.travelCard.PurchasedTravelCardId
import tokens.TokenResolver

// Cards with the same product and purchase code are merged into one entry with a quantity
fun List<NetworkPurchasedTravelCard>.toPurchasedTravelCards(
    imageUrlBuilder: TokenResolver
): List<PurchasedTravelCard> {
    // Key joins product id and purchase code, e.g. "12+AB" for both fields; groupBy keeps
    // first-seen order.
    return groupBy { "${it.internalProductId}+${it.purchaseCode}" }
        .map {
            // Name, code and image come from the first card; quantity counts the group.
            PurchasedTravelCard(
                id = PurchasedTravelCardId(it.key),
                name = it.value.first().name,
                quantity = it.value.size,
                redemptionCode = it.value.first().purchaseCode,
                imageUrl = imageUrlBuilder.resolve(it.value.first().imageId)
            )
        }
}
