/*
 * A composable pass-through that hands the modifier, stop list, optional route, selection state
 * and the three stop handlers to RouteListContent in declaration order, adding no logic of its
 * own.
 */
package app.transit.routedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meep.domain.models.stop.StopRealtimeInfo
import app.meep.domain.models.transit.Route

@Composable
fun RouteListContentRestart(
    modifier: Modifier,
    stopInfos: List<StopRealtimeInfo>,
    route: Route?,
    selectionState: SelectedStopRoutes,
    onStopSelected: StopSelectHandler,
    onStopClicked: StopClickHandler,
    onStopRouteSelected: RouteStopSelectHandler,
) {
    RouteListContent(
        modifier,
        stopInfos,
        route,
        selectionState,
        onStopSelected,
        onStopClicked,
        onStopRouteSelected,
    )
}
