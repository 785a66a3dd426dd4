/*
 * Holds the cancellation state: nothing pending, or the purchased ticket chosen for cancellation.
 */
package app.navigation

import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct

internal sealed class CancelTicketState {
    data object None : CancelTicketState()

    data class CancelTicket(val purchasedTicket: PurchasedProduct.Ticket) : CancelTicketState()
}
