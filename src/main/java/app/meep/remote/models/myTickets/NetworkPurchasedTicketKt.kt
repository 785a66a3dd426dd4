/*
 * Merges purchased tickets into domain tickets, one per product and purchase code, counting each
 * group and taking display data from its first ticket.
 */
package app.meep.remote.models.myTickets

import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct
import imaging.RawImageParser

internal fun List<NetworkPurchasedTicket>.toPurchasedTicket(
    rawImageParser: RawImageParser,
): List<PurchasedProduct.Ticket> {
    // Tickets of the same product bought under the same purchase code become one entry
    return groupBy { "${it.internalProductId}+${it.purchaseCode}" }
        .map { (key, tickets) ->
            val count = tickets.count()
            val ticketIds = tickets.map(NetworkPurchasedTicket::id)
            val firstTicket = tickets.first()

            // For example, tickets A1 and A2 that share product P and code C give one Ticket with
            // id "P+C", count 2 and virtualTicketIds [A1, A2].
            PurchasedProduct.Ticket(
                ticketId = PurchasedProduct.TicketId(key),
                ticketCode = firstTicket.name,
                count = count,
                purchaseCode = firstTicket.purchaseCode,
                imageUrl = rawImageParser.parse(firstTicket.imageId),
                virtualTicketIds = ticketIds,
                isAvailable = firstTicket.cancelationDate == null,
                cancelationDate = firstTicket.cancelationDate,
            )
        }
}
