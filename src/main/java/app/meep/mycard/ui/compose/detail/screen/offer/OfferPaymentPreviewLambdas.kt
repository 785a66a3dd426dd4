package app.meep.mycard.ui.compose.detail.screen.offer

import androidx.compose.runtime.Composable
import app.meep.mycard.ui.compose.detail.composables.fakeZoneCardProduct
import payment.DefaultPaymentState

internal object OfferPaymentPreviewLambdas {
  /**
   * Fixed sample strings and DefaultPaymentState, with the boolean flag false.
   */
  val lambda1: @Composable ()-> Unit = {
      OfferPayment(fakeZoneCardProduct, "1234565123456", "45651234", DefaultPaymentState, false, {  }, {  })
  }

  /**
   * Identical to lambda1 except the boolean flag is true, so both values render.
   */
  val lambda2: @Composable ()-> Unit = {
      OfferPayment(fakeZoneCardProduct, "1234565123456", "45651234", DefaultPaymentState, true, {  }, {  })
  }

  }
