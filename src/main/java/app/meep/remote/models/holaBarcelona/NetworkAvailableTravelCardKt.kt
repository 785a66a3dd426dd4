package app.meep.remote.models.holaBarcelona

import app.meep.domain.models.paymentmethod.travelCard.AvailableTravelCard
import app.meep.domain.models.paymentmethod.travelCard.AvailableTravelCardId
import app.meep.remote.models.toDomain

fun List<NetworkAvailableTravelCard>.toAvailableTravelCards(): List<AvailableTravelCard> {
    return map { networkAvailableTravelCard ->
        AvailableTravelCard(
            id = AvailableTravelCardId(networkAvailableTravelCard.id),
            name = networkAvailableTravelCard.name,
            finalPrice = networkAvailableTravelCard.finalPrice.toDomain()
        )
    }
}
