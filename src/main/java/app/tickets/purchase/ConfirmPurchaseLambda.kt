/*
 * Turns a no-argument click callback into a purchase hand-off. Each call reads the token and
 * quantity states at that moment, so the purchase carries the latest user edits rather than the
 * values present when the instance was built.
 */
package app.tickets.purchase

import androidx.compose.runtime.MutableState
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import app.meep.domain.models.paymentmethod.travelCard.PreReserveSingleTickets

/**
 * Passes the purchase for the current selection, or null when no product is selected.
 */
class ConfirmPurchaseLambda(
    private val presenter: (PurchaseResult?) -> Unit,
    private val displayed: AvailableProduct?,
    private val reserved: PreReserveSingleTickets?,
    private val token: MutableState<PaymentMethodToken>,
    private val quantity: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        presenter(
            displayed?.let {
                // preReserveToken stays null without a pre-reservation, and the payment token is
                // unwrapped twice, from state to token to its value.
                PurchaseResult(
                    product = it,
                    paymentMethodToken = token.value.value,
                    quantity = quantity.value,
                    preReserveToken = reserved?.preReserveToken?.value
                )
            }
        )
    }
}
