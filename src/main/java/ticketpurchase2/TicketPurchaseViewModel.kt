package ticketpurchase2

import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct
import kotlinx.coroutines.launch
import app.zone.sync.PaymentSyncHolder
import app.meep.login.SessionApiHolder
import app.holders2.CookieHolder
import app.holders2.SessionHolder
import viewmodel.BaseViewModel

class TicketPurchaseViewModel(
  val productRepository: CookieHolder,
  val ticketRepository: SessionHolder,
  val eligibilityChecker: SessionApiHolder,
  val legalRepository: PaymentSyncHolder,
) : BaseViewModel<CancelState, CancelEffect>(CancelState.Default()) {

  // Set once the login prompt has been shown; later attempts finish instead.
  var warningShown = false

  fun loadPasses(companyZoneId: String) {
    ioCoroutineScope.launch {
      // Marks loading on the current list before the eligibility call, keeping existing data when
      // the state is already Default.
      updateState(ResetListState)
      val isEligible = eligibilityChecker.api.isLoggedIn()
      if (isEligible) {
        // Products are only fetched for eligible users; Loading leaves the reset state unchanged.
        when (val state = productRepository.service.getTravelCardDetails(companyZoneId)) {
          is Resource.Loading -> {}
          is Resource.Success -> emitState(CancelState.Default(false, state.data))
          is Resource.Failure -> {
            emitState(CancelState.Error)
          }
        }
      } else {
        // The second ineligible load finishes the screen instead of prompting login again.
        if (warningShown) {
          emitCommand(CancelEffect.Finish)
        } else {
          emitCommand(CancelEffect.OpenLogin)
          // Set after emitting, so a load racing on another coroutine may still see false and
          // prompt twice.
          warningShown = true
        }
      }
    }
  }

  /** Whether the user may buy (the onboarding's eligibility): VerifyPurchaseEligibility. */
  suspend fun checkSession() = VerifyPurchaseEligibility(this).run()

  /** Cancels a bought ticket of the zone: BuyTicketAction. */
  suspend fun cancelTicket(companyZoneId: String, product: PurchasedProduct) = BuyTicketAction(this, companyZoneId, product).run()

  // Resets an existing default state, or starts a fresh one from any other state.
  private object ResetListState : (CancelState) -> CancelState {
    override fun invoke(state: CancelState): CancelState =
      when (state) {
        is CancelState.Default -> CancelState.Default.resetLoading(state)
        else -> CancelState.Default()
      }
  }
}
