/*
 * Holds a composable lambda that renders OfferDetail with the fake zone card product and an empty
 * callback.
 */
package app.meep.mycard.ui.compose.detail.screen.offer

import androidx.compose.runtime.Composable
import app.meep.mycard.ui.compose.detail.composables.fakeZoneCardProduct

internal object OfferDetailPreviewLambdas {
  /**
   * The empty lambda in the second argument means that callback does nothing when invoked.
   */
  val lambda1: @Composable ()-> Unit = {
      OfferDetail(fakeZoneCardProduct, {  })
  }

  }
