/*
 * Lays out one route as a padded, vertically centred row. The row shows the route's card, then a
 * small spacer, then the long name in the onSurface colour.
 */
package routelines

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.meep.domain.models.transit.Route
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.ui.StringText
import app.ui.layout.ModifiedSpacer
import app.ui.routecard.RouteCard

/**
 * It is a ColumnScope extension, so it can only be called inside a column.
 */
@Composable
internal fun ColumnScope.RouteCardContent(route: Route) {
  val spacing = LocalAppSpacing.current
  val colors = LocalAppColors.current

  Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(spacing.s),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    RouteCard(route = route)
    ModifiedSpacer(width = spacing.xs)
    // fillMaxWidth lets the name take the width left after the card and spacer.
    StringText(
      modifier = Modifier.fillMaxWidth(),
      text = route.longName,
      color = colors.materialColors.onSurface
    )
  }
}
