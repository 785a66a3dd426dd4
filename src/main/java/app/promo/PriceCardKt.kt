/*
 * Draws a card with an icon, a title and a fare price on one row, and below them an indented block
 * with an optional header, the description and an optional subtitle. The card can only be clicked
 * when a click handler is given. Spacing and colours come from the theme's composition locals at
 * the point of use.
 */
package app.promo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.meep.domain.models.fares.PriceUI
import app.theme.AppTheme.LocalAppColors
import app.theme.AppTheme.LocalAppSpacing
import ui.AppCard
import app.ui.ButtonText
import app.ui.HeadlineText
import app.ui.LabelText
import app.ui.TertiaryText
import app.ui.layout.FixedSpacer
import app.ui.layout.ModifiedSpacer
import app.fares.ui.FarePriceDisplay

@Composable
fun PriceCard(
  icon: Painter,
  title: String,
  header: String?,
  subtitle: String? = null,
  onClick: (() -> Unit)? = null,
  description: String,
  price: PriceUI,
) {
  // AppCard always gets a non-null lambda, but the card is disabled when onClick is null, so the
  // null-safe invoke never has a missing handler to run.
  AppCard(onClick = { onClick?.invoke() }, enabled = onClick != null) {
    Column(
      modifier = Modifier.padding(LocalAppSpacing.current.s),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Icon(painter = icon, contentDescription = null, tint = LocalAppColors.current.strokeProminent)
        ModifiedSpacer(width = LocalAppSpacing.current.s)
        // With weight 1f the title takes whatever width the icon, the spacer and the price leave,
        // so the price stays at the row's end.
        ButtonText(text = title, modifier = Modifier.weight(1f))
        FarePriceDisplay(price = price)
      }
      FixedSpacer(LocalAppSpacing.current.s)
      Column(
        modifier = Modifier.padding(start = LocalAppSpacing.current.ll),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // The small spacer is added only together with the header, so a null header leaves no gap
        // above the description.
        if (header != null) {
          HeadlineText(text = header, color = LocalAppColors.current.info)
          FixedSpacer(LocalAppSpacing.current.ss)
        }
        LabelText(text = description)
        // The spacer sits inside the null check for the same reason: without a subtitle, nothing
        // follows the description.
        if (subtitle != null) {
          FixedSpacer(LocalAppSpacing.current.ss)
          TertiaryText(text = subtitle, color = LocalAppColors.current.materialColors.primary)
        }
      }
    }
  }
}
