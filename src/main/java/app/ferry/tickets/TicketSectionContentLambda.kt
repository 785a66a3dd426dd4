/*
 * Composable wrapper that draws TicketDetailsContent, passing the captured loading flag, tickets
 * and callbacks positionally in constructor order.
 */
package app.ferry.tickets

import androidx.compose.runtime.Composable
import app.meep.domain.models.FerryTicket

internal class TicketSectionContentLambda(
    private val isLoading: Boolean,
    private val tickets: List<FerryTicket>,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onTicketClick: (FerryTicket) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TicketDetailsContent(isLoading, tickets, onConfirm, onCancel, onTicketClick)
    }
}
