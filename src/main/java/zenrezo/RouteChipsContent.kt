/*
 * Fills a flow row with route cards for one stop: routes are sorted by priority, at most six
 * become cards, and any surplus is shown as an ellipsis.
 */
package zenrezo

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import app.meep.domain.models.alerts.hasTotalAlert
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.StopRoutesBasic

import app.util2.toColor
import app.ui.routecard.RouteCard
import sorting.PRIORITY_COMPARATOR
import app.ui.StringText
import app.theme.LocalAppSpacing

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.RouteChipsContent(
    basic: StopRoutesBasic,
    stop: Stop
) {

    // Re-sorted only when basic changes, not when only the stop changes; as a sorted set, routes
    // the comparator ranks equal are kept once.
    val sorted = remember(basic) {
        basic.routes.toSortedSet(PRIORITY_COMPARATOR)
    }

    // At most six route cards are shown; further routes are summarised as "..."
    sorted.take(6).forEach { route ->

        RouteCard(
            modifier = Modifier.padding(end = LocalAppSpacing.current.xs),
            shortName = route.shortName,
            agencyName = route.companyZone.name,
            color = route.color.toColor(),
            hasAlerts = route.allAlertsForStopId(stop.id).isNotEmpty(),
            hasTotalAlerts = route.allAlertsForStopId(stop.id).hasTotalAlert()
        )
    }

    // With eight routes, six cards are drawn followed by "..."; with exactly six, no ellipsis is
    // shown.
    if (sorted.size > 6) {
        StringText("...")
    }
}
