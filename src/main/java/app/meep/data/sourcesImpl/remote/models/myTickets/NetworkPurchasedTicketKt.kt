/*
 * Merges network ticket entries that share a product and purchase code into one domain ticket with
 * a count.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct
import tokens.TokenResolver

/**
 * The groupBy key is internalProductId and purchaseCode joined by '+', and that key becomes the
 * ticket id. Groups keep first-appearance order. For example, three entries with product P and
 * code C give one Ticket "P+C" with quantity 3 and three listIds, and its other fields come from
 * the first entry.
 */
internal fun List<NetworkPurchasedTicket>.toPurchasedTicket(
    imageUrlBuilder: TokenResolver,
): List<PurchasedProduct.Ticket> =
    groupBy {
        "${it.internalProductId}+${it.purchaseCode}"
    }.map { (purchaseId, networkTickets) ->
        PurchasedProduct.Ticket(
            id = PurchasedProduct.TicketId(purchaseId),
            name = networkTickets.first().name,
            quantity = networkTickets.size,
            redemptionCode = networkTickets.first().purchaseCode,
            imageUrl = imageUrlBuilder.resolve(networkTickets.first().imageId),
            listIds = networkTickets.map { it.id },
            isCancelable = networkTickets.first().cancelationDate == null,
            expirationDate = networkTickets.first().cancelationDate,
        )
    }
