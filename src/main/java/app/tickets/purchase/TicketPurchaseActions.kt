/*
 * Turns the purchase screen's confirm action into two calls on TravelCardPurchaseBase: first its
 * events get the pay click, then onResult gets a PurchaseResult built from the picked product,
 * payment token, quantity and pre-reserve.
 */
package app.tickets.purchase

import android.content.Context
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import app.meep.domain.models.paymentmethod.travelCard.PreReserveSingleTickets
import app.navigation.NavigateToConfirmation
import kotlinx.coroutines.CoroutineScope

/** Written from purchaseScaffold's calls: its confirm button hands the picked product, method and count to the presenter. */
class TicketPurchaseActions(
    private val baseScreen: TravelCardPurchaseBase,
    private val scope: CoroutineScope,
    private val navigateToConfirmation: NavigateToConfirmation,
    private val context: Context,
) {
    fun confirmPurchase(product: AvailableProduct?, preReserve: PreReserveSingleTickets?, token: PaymentMethodToken, quantity: Int) {
        // Reported before the product check, so the pay click is recorded even when no product is
        // picked.
        baseScreen.events.onPayClicked()
        // A null product yields no result; the token is reduced to its string value, and the
        // pre-reserve token stays null if either the pre-reserve or its token is null.
        product?.let { baseScreen.onResult(PurchaseResult(it, token.value, quantity, preReserve?.preReserveToken?.value)) }
    }
}
