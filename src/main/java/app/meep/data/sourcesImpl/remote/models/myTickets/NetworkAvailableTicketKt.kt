/*
 * Maps network tickets to domain AvailableProduct.Ticket values one for one, in the same order,
 * and converts both prices with toFare. A null discount stays null.
 */
@file:JvmName("NetworkAvailableTicketKt")

package app.meep.data.sourcesImpl.remote.models.myTickets

import app.meep.data.sourcesImpl.remote.models.fare.toFare
import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct

fun List<NetworkAvailableTicket>.toAvailableTickets(): List<AvailableProduct.Ticket> = map { ticket ->
    AvailableProduct.Ticket(
        AvailableProduct.TicketId(ticket.id),
        ticket.name,
        ticket.finalPrice.toFare(),
        ticket.discount?.toFare()
    )
}
