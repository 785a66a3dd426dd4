package app.ui.routecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A route's chip by its parts (written from its caller, zenrezo.RouteChipsContent): [RouteBadge]. */
@Composable
fun RouteCard(
    modifier: Modifier = Modifier,
    shortName: String,
    agencyName: String,
    color: Color,
    hasAlerts: Boolean,
    hasTotalAlerts: Boolean,
) = RouteBadge(
    modifier = modifier,
    name = shortName,
    companyZoneName = agencyName,
    color = color,
    isBubbleVisible = hasAlerts,
    isHighlighted = hasTotalAlerts,
)
