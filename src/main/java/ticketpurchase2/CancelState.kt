/*
 * Screen state for the cancel screen: a product list with a loading flag, which starts loading and
 * empty, or a bare error.
 */
package ticketpurchase2

import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct

sealed interface CancelState {

    data class Default(
        val isLoading: Boolean = true,
        val purchasedProducts: List<PurchasedProduct> = emptyList()
    ) : CancelState {
        companion object {
            /** The same list, loading again. */
            fun resetLoading(state: Default): Default = state.copy(isLoading = true)
        }
    }

    data object Error : CancelState
}
