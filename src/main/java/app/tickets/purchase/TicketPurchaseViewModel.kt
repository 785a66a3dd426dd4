/*
 * Holds the ticket purchase screen state and the types of purchase result. The state starts as
 * Loading. LoadProductsJob moves it to Success or Error, and setLoading changes only the busy flag
 * of an existing Success state.
 */
package app.tickets.purchase

import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import app.meep.domain.models.paymentmethod.travelCard.PreReserveSingleTickets
import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct
import app.holders2.AccountHolder
import app.holders2.TokenHolder
import viewmodel.BaseViewModel

public class TicketPurchaseViewModel(public val productRepository: TokenHolder, public val purchaseHelper: AccountHolder) : BaseViewModel<TicketPurchaseViewModel.TicketPurchaseState, TicketPurchaseViewModel.TicketPurchaseResult>(TicketPurchaseViewModel.TicketPurchaseState.Loading) {

    public sealed class TicketPurchaseState {
        /**
         * Carries the product list, an optional pre-reserve for single tickets, and a flag that
         * drives the confirm button's spinner.
         */
        public data class Success(public val availableProducts: List<AvailableProduct>, public val preReserveSingleTickets: PreReserveSingleTickets?, public val loading: Boolean) : TicketPurchaseState()

        public data object Loading : TicketPurchaseState()

        public data object Error : TicketPurchaseState()

    }
    /**
     * Copies the current Success state with the new flag. It does nothing while the state is
     * Loading or Error, so a call made before products load has no effect.
     */
    public fun setLoading(l: Boolean) {
        val new = state.value
        when (new) {
                is TicketPurchaseState.Success -> {
                    _state.value = new.copy(loading = l)
                }
            else -> {}
        }
    }
    /**
     * Outcome of a purchase attempt. It is either a domain error or a purchased product, and the
     * product may be null.
     */
    public sealed class TicketPurchaseResult {
        public data class Error(public val error: app.meep.domain.common.state.Error) : TicketPurchaseResult()

        public data class TicketPurchased(public val purchasedProduct: PurchasedProduct? = null) : TicketPurchaseResult()

    }
}
