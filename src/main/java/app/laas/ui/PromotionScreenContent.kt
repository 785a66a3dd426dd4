/*
 * Bundles a PromotionsState with its select, dismiss, reload, refresh and reset callbacks into a
 * composable lambda that hands them unchanged to StateContent.
 */
package app.laas.ui

import androidx.compose.runtime.Composable
import app.meep.domain.models.promotions.Promotion
import promotions.PromotionsState

class PromotionScreenContent(
  val state: PromotionsState,
  val onSelect: (Promotion) -> Unit,
  val onDismiss: () -> Unit,
  val onReload: () -> Unit,
  val onRefresh: () -> Unit,
  val onReset: () -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    StateContent(state, onSelect, onDismiss, onReload, onRefresh, onReset)
  }
}
