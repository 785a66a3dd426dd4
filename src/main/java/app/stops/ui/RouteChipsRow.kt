/*
 * Lays out up to five route badges for a stop inside a flow row, sorted by RouteComparator. Each
 * badge shows an alert bubble when its route has alerts for that stop, and an ellipsis follows
 * when more routes remain.
 */
package app.stops.ui

import app.favourites.model.FavouritableStopUI
import app.theme.AppTheme
import app.ui.StringText
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.routecard.RouteBadge
import app.util2.toColor
import routes.RouteComparator

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.RouteChipsRow(stop: FavouritableStopUI) {
    // The sort is remembered until stop.routes changes. The sorted set also drops routes that the
    // comparator ranks as equal.
    val sortedRoutes = remember(stop.routes) {
        stop.routes.toSortedSet(RouteComparator)
    }

    sortedRoutes.take(5).forEach { route ->
        RouteBadge(
            modifier = Modifier.padding(bottom = AppTheme.LocalAppSpacing.current.xs),
            name = route.shortName,
            companyZoneName = route.companyZone.name,
            color = route.color.toColor(),
            isBubbleVisible = route.allAlertsForStopId(stop.id).isNotEmpty(),
        )
    }

    // Example: seven distinct routes show five badges followed by the ellipsis.
    if (sortedRoutes.size > 5) {
        StringText(
            text = "…",
            color = AppTheme.LocalAppColors.current.textProminent,
        )
    }
}
