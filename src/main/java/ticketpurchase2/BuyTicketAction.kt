/*
 * Cancels a purchased ticket. It resets the state to loading, sends the ticket to the service,
 * reloads the zone's passes, and emits a cancel success or cancel error effect.
 */
package ticketpurchase2

import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct

class BuyTicketAction(
  private val viewModel: TicketPurchaseViewModel,
  private val companyZoneId: String,
  private val product: PurchasedProduct,
) {

  suspend fun run() {
    viewModel.updateState(ResetPurchaseState)
    // The cast throws ClassCastException if product is not a Ticket.
    when (val state = viewModel.ticketRepository.service.getPurchasedTicketProducts(companyZoneId, product as PurchasedProduct.Ticket)) {
      is Resource.Loading -> {}
      is Resource.Success -> {
        viewModel.loadPasses(companyZoneId)
        viewModel.emitCommand(CancelEffect.PurchasedTicketCancelSuccess)
      }
      is Resource.Failure -> {
        viewModel.emitCommand(CancelEffect.PurchasedTicketCancelError(state.error))
        // Passes are reloaded on failure too, after the error effect is emitted.
        viewModel.loadPasses(companyZoneId)
      }
    }
  }

  // Resets an existing default state, or starts a fresh one from any other state.
  private object ResetPurchaseState : (CancelState) -> CancelState {
    override fun invoke(state: CancelState): CancelState =
      when (state) {
        is CancelState.Default -> CancelState.Default.resetLoading(state)
        else -> CancelState.Default()
      }
  }
}
