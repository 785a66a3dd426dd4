/*
 * Holds one promotion's display values and callbacks. When Animated is composed, it passes them
 * unchanged to ShowPromoDialog, where the description is shown as PromotionContent's detail.
 */
package app.promo

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.meep.domain.models.packs.Code
import app.meep.domain.models.packs.PromotionPacks

class PromotionCardRenderer(
  private val theme: Painter,
  private val title: String,
  private val description: String,
  private val packs: List<PromotionPacks>,
  private val onClick: () -> Unit,
  private val codes: List<Code>,
  private val hasError: Boolean,
  private val onCopy: () -> Unit,
) {
  @Composable
  fun Animated() {
    ShowPromoDialog(
      theme = theme,
      title = title,
      description = description,
      packs = packs,
      codes = codes,
      hasError = hasError,
      onCopy = onCopy,
      onClick = onClick,
    )
  }
}
