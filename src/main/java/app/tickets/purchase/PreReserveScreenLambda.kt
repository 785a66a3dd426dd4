/*
 * Wraps the presenter's purchaseForm in a composable that takes no arguments. The product,
 * pre-reservation, callback, enabled flag and quantity state are captured at construction, so the
 * host can invoke it later.
 */
package app.tickets.purchase

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import app.meep.domain.models.paymentmethod.travelCard.PreReserveSingleTickets

class PreReserveScreenLambda(
    private val presenter: TravelCardPurchaseBase,
    private val displayed: AvailableProduct?,
    private val reserved: PreReserveSingleTickets?,
    private val presenterdata: (PurchaseResult?) -> Unit,
    private val enabled: Boolean,
    private val quantity: MutableState<Int>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        presenter.purchaseForm(displayed, reserved, presenterdata, enabled, quantity)
    }
}
