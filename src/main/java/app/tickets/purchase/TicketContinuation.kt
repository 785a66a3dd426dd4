/*
 * Runs a ticket purchase from the view model. ticketPurchase launches a coroutine in
 * viewModelScope that calls purchaseTicket, which turns loading on, calls the purchase service
 * with the token, pre-reserve value and quantity, and reports the outcome through _command.
 * Success and Failure both turn loading off before emitting TicketPurchased or Error. A Loading
 * result emits nothing and leaves loading on.
 */
package app.tickets.purchase

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import kotlinx.coroutines.launch

private suspend fun TicketPurchaseViewModel.purchaseTicket(
    paymentMethodToken: String,
    availableProduct: AvailableProduct,
    preReserveToken: String,
    quantity: Int
) {
    setLoading(true)

    (availableProduct as AvailableProduct.Ticket).run {
        val purchaseResource = purchaseHelper.service.getAvailableTicketProducts(
            paymentMethodToken,
            preReserveToken,
            quantity,
            this,
        )
        val isLoading = purchaseResource is Resource.Loading
        when (purchaseResource) {
            is Resource.Loading -> Unit
            is Resource.Success -> {
                viewModelScope.launch {
                    setLoading(false).also {
                        _command.emit(
                            TicketPurchaseViewModel.TicketPurchaseResult.TicketPurchased()
                        )
                    }
                }
            }

            is Resource.Failure -> {
                setLoading(false).also { _command.emit(TicketPurchaseViewModel.TicketPurchaseResult.Error(purchaseResource.error)) }
            }
        }
    }
}

/** Buys [quantity] of [availableProduct] of the company zone [companyZoneId] with the payment method [paymentMethodToken] (TicketPurchaseItem's result). */
fun TicketPurchaseViewModel.ticketPurchase(
    companyZoneId: CompanyZoneId,
    availableProduct: AvailableProduct,
    paymentMethodToken: String,
    quantity: Int,
) {
    // The zone id's value is passed as the preReserveToken argument.
    viewModelScope.launch { purchaseTicket(paymentMethodToken, availableProduct, companyZoneId.value, quantity) }
}
