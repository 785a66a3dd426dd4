/*
 * Follows a zone product from listing through purchase to cancellation. LoadProductsJob fills the
 * products view model. The session's service then buys two day passes: declined while billing is
 * unpaid, accepted once the back end's billing flag is set. The package's own
 * TicketPurchaseViewModel lists the purchases and cancels one through BuyTicketAction. Each state
 * read waits on the main thread until loading has ended, and the effect collector subscribes
 * before the action runs.
 */
package ticketpurchase2

import app.start.OwnBackendTest
import app.start.awaitOnMain
import app.holders2.SessionHolder
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct
import app.start.signUpAndSignIn
import app.tickets.purchase.LoadProductsJob
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import app.tickets.purchase.TicketPurchaseViewModel as ProductsViewModel

@RunWith(RobolectricTestRunner::class)
class TicketPurchaseViewModelTest : OwnBackendTest() {

    private val koin = GlobalContext.get()

    @Test
    fun aZoneProductIsBoughtOnlyOncePaidThenItsTicketIsCancelled() {
        runBlocking { signUpAndSignIn("tickets@example.org") }
        // The zone's products, as the purchase screen loads them.
        val products = koin.get<ProductsViewModel>()
        // run() suspends until done, so the state is Success when runBlocking returns and can be
        // cast without waiting.
        runBlocking { LoadProductsJob(products, "1").run() }
        val available = (products.currentState as ProductsViewModel.TicketPurchaseState.Success).availableProducts
        val dayPass = available.filterIsInstance<app.meep.domain.models.paymentmethod.travelCard.AvailableProduct.Ticket>().single { it.name == "Day pass" }

        // Unpaid, billing declines the sale; paid, the ticket is sold.
        val tickets = koin.get<SessionHolder>().service
        // The same call is made twice, and only the billing flag changes between them, so the
        // failure comes from billing alone; 2 is the quantity.
        assertTrue(runBlocking { tickets.getAvailableTicketProducts("1", "pm-card", 2, dayPass) } is Resource.Failure)
        backend.billing.paid = true
        assertEquals(Resource.Success(Unit), runBlocking { tickets.getAvailableTicketProducts("1", "pm-card", 2, dayPass) })

        // The cancel screen's list: the bought tickets, grouped by purchase; cancelling one.
        val viewModel = koin.get<TicketPurchaseViewModel>()
        // This is the cancel screen's view model from this package, not the products one imported
        // under another name.
        viewModel.loadPasses("1")
        // takeIf skips states that are still loading. singleOrNull gives null when there is no day
        // pass or more than one, which keeps the wait going.
        val bought = awaitOnMain {
            (viewModel.currentState as? CancelState.Default)?.takeIf { !it.isLoading }?.purchasedProducts?.filterIsInstance<PurchasedProduct.Ticket>()?.singleOrNull { it.name == "Day pass" }
        }
        // Both passes from the one purchase are grouped into a single entry with quantity 2.
        assertEquals(2, bought.quantity)
        assertTrue(bought.isCancelable)
        val effect = runBlocking {
            val command = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { viewModel.command.first() }
            // Runs the cancellation of the bought entry; the command it emits is awaited below.
            BuyTicketAction(viewModel, "1", bought).run()
            awaitOnMain { command.takeIf { it.isCompleted } }.await()
        }
        assertEquals(CancelEffect.PurchasedTicketCancelSuccess, effect)
        // The cancelled entry stays listed but is no longer cancelable, and the wait holds until
        // the reloaded list shows that.
        val cancelled = awaitOnMain {
            (viewModel.currentState as? CancelState.Default)?.takeIf { !it.isLoading }?.purchasedProducts?.filterIsInstance<PurchasedProduct.Ticket>()
                ?.singleOrNull { it.name == "Day pass" && !it.isCancelable }
        }
        // awaitOnMain returned a non-null entry, and its expiration date is set once it is
        // cancelled.
        assertTrue(cancelled.expirationDate != null)
    }
}
