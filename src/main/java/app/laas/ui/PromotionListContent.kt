/*
 * Turns a promotion list and selection callback into a composable lambda that renders them with
 * ProductList.
 */
package app.laas.ui

import androidx.compose.runtime.Composable
import app.meep.domain.models.promotions.Promotion

class PromotionListContent(
  val promotions: List<Promotion>,
  val onSelect: (Promotion) -> Unit,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    ProductList(promotions, onSelect)
  }
}
