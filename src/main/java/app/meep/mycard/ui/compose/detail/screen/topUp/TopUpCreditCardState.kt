/*
 * Sealed state for the credit-card top-up with only two cases, so a `when` over it needs just Idle
 * and Loading.
 */
package app.meep.mycard.ui.compose.detail.screen.topUp

sealed class TopUpCreditCardState {
  data object Idle : TopUpCreditCardState()
  data object Loading : TopUpCreditCardState()
}
