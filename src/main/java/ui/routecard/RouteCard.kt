/*
 * Lays out a clickable route card. A top row holds the route badge, a title and an optional icon,
 * and the caller's customContent is drawn below it in the same column. The title prefers the
 * itinerary's long name or origin-destination text and falls back to the route's long name. The
 * icon gets its own click handler only when onIconClick is given.
 */
package ui.routecard

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import app.meep.domain.models.stop.Pattern
import app.meep.domain.models.transit.Route
import app.ui.routecard.RouteCard
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import ui.AppCard
import app.ui.StringText
import icons.IconResource

// Card with the route badge and name, an optional (clickable) icon and extra content below
@Composable
fun showRouteCard(modifier: Modifier = Modifier, route: Route, itinerary: Pattern? = null,
                  icon: IconResource?,
                  displayInformationEnabled: Boolean = true,
                  customContent: @Composable ColumnScope.() -> Unit = RouteCardDefaults.DefaultContent,
                  onClick: () -> Unit, onIconClick: (() -> Unit)? = null)
{
    // onClick covers the whole card, while an icon with onIconClick handles taps on itself.
    AppCard(modifier = modifier, onClick = onClick) {
        val spacing = LocalAppSpacing.current
        // animateContentSize animates height changes, for example when customContent grows.
        Column(
            modifier = Modifier.animateContentSize().padding(bottom = spacing.s),
            verticalArrangement = Arrangement.spacedBy(spacing.s),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = spacing.s, top = spacing.s, end = spacing.s),
                horizontalArrangement = Arrangement.spacedBy(spacing.s),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // displayInformationEnabled is passed on as the badge's showAlerts flag.
                RouteCard(modifier = Modifier, route = route, showAlerts = displayInformationEnabled)

                // With weight 1 and fill true, the title takes all the width left by the badge and
                // icon, which keeps the icon at the row's end.
                var mod = Modifier.weight(1f, true)

                StringText(itinerary?.longNameOrOriginDestinationOrNull ?: route.longName,
                    modifier= mod,
                          color = LocalAppColors.current.textProminent,
                          maxLines = 3)

                if (icon != null)
                {
                    var iconMod = Modifier.size(16.dp)

                    if (onIconClick != null)
                        // composed builds the clickable at each call site, so the remembered
                        // interaction source belongs to this icon.
                        iconMod = iconMod.composed(NoInspectorInfo,
                            composedClickModifier(action = onIconClick))

                    Icon(painter = icon.painter(), contentDescription = null,
                        modifier = iconMod,
                        tint = LocalAppColors.current.materialColors.primary)
                }
            }

            // Runs in the Column's scope, so the caller's content stacks under the top row with
            // the same spacing.
            customContent.invoke(this)
        }
    }
}
