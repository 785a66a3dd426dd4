/*
 * Defers the presenter's ticketsScreen call into a composable value. The loading flag, product
 * list and pre-reservation are frozen at construction, so a later state change is only seen
 * through a new instance.
 */
package app.tickets.purchase

import androidx.compose.runtime.Composable
import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import app.meep.domain.models.paymentmethod.travelCard.PreReserveSingleTickets

class TicketScreenLambda(
    private val presenter: TravelCardPurchaseBase,
    private val loading: Boolean,
    private val availableProducts: List<AvailableProduct>,
    private val preReserveSingleTickets: PreReserveSingleTickets?,
    private val selected: (PurchaseResult?) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        presenter.ticketsScreen(
            loading,
            availableProducts,
            preReserveSingleTickets,
            selected
        )
    }
}
