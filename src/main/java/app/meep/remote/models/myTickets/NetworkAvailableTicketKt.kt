/*
 * Turns network ticket offers into domain AvailableProduct.Ticket values, keeping list order and
 * wrapping each raw id as a TicketId.
 */
@file:JvmName("NetworkAvailableTicketKt")

package app.meep.remote.models.myTickets

import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import app.meep.remote.models.toDomain

/**
 * maps a list of [NetworkAvailableTicket] to a list of domain [AvailableProduct.Ticket]
 */
internal fun List<NetworkAvailableTicket>.toAvailableTickets(): List<AvailableProduct.Ticket> {
    // The discount is converted only when present, so a missing discount stays null instead of
    // becoming a price.
    return map { network ->
        AvailableProduct.Ticket(
            id = AvailableProduct.TicketId(network.id),
            name = network.name,
            finalPrice = network.finalPrice.toDomain(),
            discount = network.discount?.toDomain()
        )
    }
}
