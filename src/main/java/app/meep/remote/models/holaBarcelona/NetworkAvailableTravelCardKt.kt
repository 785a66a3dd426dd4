/*
 * Converts network available travel cards into domain cards, one per entry, keeping their order.
 */
package app.meep.remote.models.holaBarcelona

import app.meep.domain.models.paymentmethod.travelCard.AvailableTravelCard
import app.meep.domain.models.paymentmethod.travelCard.AvailableTravelCardId
import app.meep.data.sourcesImpl.remote.models.fare.toFare

fun List<NetworkAvailableTravelCard>.toAvailableTravelCards(): List<AvailableTravelCard> {
    // Each id is wrapped in AvailableTravelCardId and each final price goes through toFare; an
    // empty input list gives an empty output list.
    return map { networkAvailableTravelCard ->
        AvailableTravelCard(
            id = AvailableTravelCardId(networkAvailableTravelCard.id),
            name = networkAvailableTravelCard.name,
            fare = networkAvailableTravelCard.finalPrice.toFare()
        )
    }
}
