package app.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct
import app.theme.getSpacing
import app.tracking.events.CancelTravelCard
import app.tracking.events.CancelTravelCardConfirm
import app.tracking.events.CancelTravelCardDeny
import app.tracking.events.Tracker

/*
 * The travel card list's pieces (written from their callers in TravelCardScreens.kt: TicketsScreen's list and its
 * cancel confirmation, TicketCard's click, CancelTicketDialog's two buttons).
 */

/** The list's content: a card per ticket (its cancel button asks for confirmation), or the empty message. */
@Composable
internal fun LoadingTicketsContent(
    purchasedTickets: List<PurchasedProduct.Ticket>,
    isLoading: Boolean,
    analytics: Tracker,
    state: MutableState<CancelTicketState>,
) {
    if (purchasedTickets.isEmpty()) {
        if (!isLoading) EmptyTicketsContent()
        return
    }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(getSpacing().s)) {
        purchasedTickets.forEach { ticket ->
            TicketCard(ticket) {
                analytics.trackEvent(CancelTravelCard)
                state.value = CancelTicketState.CancelTicket(it)
            }
        }
    }
}

/** The cancel confirmation of the ticket the user chose, while one is chosen. */
@Composable
internal fun TicketsStateContent(
    state: MutableState<CancelTicketState>,
    onSelect: (PurchasedProduct.Ticket) -> Unit,
    analytics: Tracker,
) {
    val chosen = state.value as? CancelTicketState.CancelTicket ?: return
    CancelTicketDialog(
        onDismiss = { state.value = CancelTicketState.None },
        action = TicketClickAction(analytics, state, onSelect, chosen.purchasedTicket),
        dismissAction = DismissAction(analytics, state),
    )
}

/** A ticket card's click: hands the card's ticket on. */
class TicketSelectAction(
    private val onSelect: (PurchasedProduct.Ticket) -> Unit,
    private val ticket: PurchasedProduct.Ticket,
) : () -> Unit {
    override fun invoke() = onSelect(ticket)
}

/** The confirmation's confirm: cancels the ticket and closes the confirmation. */
class TicketClickAction internal constructor(
    private val analytics: Tracker,
    private val state: MutableState<CancelTicketState>,
    private val onSelect: (PurchasedProduct.Ticket) -> Unit,
    private val ticket: PurchasedProduct.Ticket,
) : () -> Unit {
    override fun invoke() {
        analytics.trackEvent(CancelTravelCardConfirm)
        state.value = CancelTicketState.None
        onSelect(ticket)
    }
}

/** The confirmation's cancel: closes it, the ticket kept. */
class DismissAction internal constructor(
    private val analytics: Tracker,
    private val state: MutableState<CancelTicketState>,
) : () -> Unit {
    override fun invoke() {
        analytics.trackEvent(CancelTravelCardDeny)
        state.value = CancelTicketState.None
    }
}
