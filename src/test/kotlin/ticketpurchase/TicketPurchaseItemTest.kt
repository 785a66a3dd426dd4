/*
 * Signs a user up and in, then builds a TicketPurchaseItem for a travel card and reloads its
 * products. It buys one without paying and expects the view model's command to be an Error result.
 * The command is listened for before the purchase starts.
 */
package ticketpurchase

import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import app.start.OwnBackendTest
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import app.tickets.purchase.PurchaseResult
import app.tickets.purchase.TicketPurchaseViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TicketPurchaseItemTest : OwnBackendTest() {

    @Test
    fun theTravelCardsProductIsPickedAndItsPurchaseReachesThePaymentAnswer() {
        runBlocking { signUpAndSignIn("travelcard@example.org") }
        // Only the first argument is set; nothing here checks the other strings.
        val item = TicketPurchaseItem("Hola BCN", "", "", "", "", "", "")
        // The travel card's company zone's products, as its purchase screen (re)loads them.
        item.onRetry()
        // Stays null until the state is Success and holds exactly one ticket with that name.
        // singleOrNull also gives null on a duplicate, so the wait goes on rather than picking
        // one.
        val product = awaitOnMain {
            (item.viewModel.currentState as? TicketPurchaseViewModel.TicketPurchaseState.Success)?.availableProducts
                ?.filterIsInstance<AvailableProduct.Ticket>()?.singleOrNull { it.name == "Hola Barcelona 48h" }
        }
        // Unpaid, billing declines the sale: the screen's error result.
        val result = runBlocking {
            // Started undispatched so the collector is subscribed before onResult emits.
            val command = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { item.viewModel.command.first() }
            // Quantity 1 with the card payment method. Billing isn't marked paid in this test, so
            // the sale is declined.
            item.onResult(PurchaseResult(product, "pm-card", 1, null))
            awaitOnMain { command.takeIf { it.isCompleted } }.await()
        }
        // result.toString() is the failure message, showing what came back instead of an Error.
        assertTrue(result.toString(), result is TicketPurchaseViewModel.TicketPurchaseResult.Error)
    }
}
