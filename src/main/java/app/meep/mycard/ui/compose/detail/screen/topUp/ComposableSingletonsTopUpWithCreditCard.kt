/*
 * Defines a composable lambda that draws the top-up content with fixed inputs: idle state, no-op
 * analytics, no products and empty callbacks.
 */
package app.meep.mycard.ui.compose.detail.screen.topUp

import androidx.compose.runtime.Composable
import app.tracking.events.Observers

val `topUpWithCreditCardLambda` = @Composable {
  // The empty string is passed by position, so it must stay the fourth parameter.
  TopUpWithCreditCardContent(
      state = TopUpCreditCardState.Idle,
      analytics = Observers.NO_OP,
      products = listOf(),
      "",
      selectedInfoState = TopUpWithCreditCardState(),
      doTopUp = {},
      analyticsAmount = {},
      analyticsAmountOther = {}
    )
}
