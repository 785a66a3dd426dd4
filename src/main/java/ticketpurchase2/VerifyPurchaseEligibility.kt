/*
 * Calls the gateway's updateBalance and sends the user to onboarding when it returns false.
 */
package ticketpurchase2

class VerifyPurchaseEligibility(
  private val viewModel: TicketPurchaseViewModel,
) {

  suspend fun run() {
    val isUserEligibleForPurchaseResponse = viewModel.legalRepository.gateway.updateBalance()
    if (isUserEligibleForPurchaseResponse.not()) viewModel.emitCommand(CancelEffect.NavigateToOnboarding)
  }
}
