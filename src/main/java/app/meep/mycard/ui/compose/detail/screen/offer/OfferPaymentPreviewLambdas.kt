package app.meep.mycard.ui.compose.detail.screen.offer

import androidx.compose.runtime.Composable
import app.meep.mycard.ui.compose.detail.composables.fakeZoneCardProduct
import app.fares.ui.samplePaymentMethods

internal object OfferPaymentPreviewLambdas {
  /**
   * Fixed sample strings and the sample payment methods, with the boolean flag false.
   */
  val lambda1: @Composable ()-> Unit = {
      OfferPayment(fakeZoneCardProduct, "1234565123456", "45651234", samplePaymentMethods, false, {  }, {  })
  }

  /**
   * Identical to lambda1 except the boolean flag is true, so both values render.
   */
  val lambda2: @Composable ()-> Unit = {
      OfferPayment(fakeZoneCardProduct, "1234565123456", "45651234", samplePaymentMethods, true, {  }, {  })
  }

  }
